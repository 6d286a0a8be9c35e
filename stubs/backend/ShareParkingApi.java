/*
 * Stand-in server, shared parking (the Retrofit ApiServer under /api/ on api.parking.example:800, envelope
 * {code:"200", msg, data}, the user from the session headers): compounds and car parks, parking spaces (their map
 * FIDs are those of stubs/com/norbetor/android/map.json), lease offers, cars, orders priced from the lease, their
 * payment (the balance is debited and the space's owner credited; Alipay and WeChat get the order strings their
 * SDKs take and stay unpaid), overtime fees from the order's end time, complaints, unlock requests, feedback and
 * picture upload.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Backend.model;

public class ShareParkingApi {

    static final String OK = "200";
    public static final String IMAGE_URL = "http://api.parking.example:9900/upload/";
    private static final long HOUR = 3600000L, DAY = 24 * HOUR;

    public static class Village {
        public int id;
        public String name;
        public String province;
        public String city;
        public String areaName;
    }

    public static class Park {
        public int id;
        public int villageId;
        public String name;
        public String mapId;
        public String address;
        public double latitude;
        public double longitude;
    }

    public static class Carport {
        public int id;
        public String ownerId;
        public int villageId;
        public int parkId;
        public String carportNumber;
        public String fmapId;
        /** 1 待审核, 2 审核通过, 3 审核未通过. */
        public int status = 2;
        /** The owner's details as registered (carport/add); types and floors count from 1, area 999 is 无分区. */
        public String name, mobile, carNumber, information, reject;
        public int carportType = 1, tierNumber = 1, areaNumber = 999;
    }

    public static class Lease {
        public int id;
        public int carportId;
        /** 1 短租 (per hour), 2 长租 (per day). */
        public int leaseType;
        public double unitPrice;
        public double totalPrice;
        public String beginTime;
        public String endTime;
        public String mobile;
        public String notes;
        public String picture;
    }

    public static class Car {
        public int id;
        public String ownerId;
        public int villageId;
        public String carNumber;
        public String brand;
        public String color;
        /** 1 待审核, 2 审核通过, 3 审核未通过 (with the reason in reject). */
        public int status = 2;
        public String reject;
        /** The car's keeper, and for a relative's car the resident named and how they are related. */
        public String name;
        public String mobile;
        public String relation;
        public String relationPersonal;
        public String relationPersonalAddress;
    }

    public static class Order {
        public int id;
        public String orderNumber;
        /** The renter (car owner). */
        public String userId;
        public int carId;
        public int leaseId;
        public double price;
        public String beginTime;
        public String endTime;
        public String createTime;
        /** Stored: 0 未支付, 1 已支付, 4 已结束; a paid order reads 2 使用中 or 3 已超时 by the clock. */
        public int status;
        public int payType;
        public String enterTime;
        public String leaveTime;
    }

    public static class Complaint {
        public String userId;
        /** The member complained about; null for the compound. */
        public String accusedId;
        public int orderId;
        /** 1 位主 about 车主, 2 车主 about 位主, 3 about the compound. */
        public int type;
        public String comment;
        public String createTime;
    }

    public static class Advice {
        public String userId;
        public String content;
        public String mobile;
        public String picture;
    }

    static class Seed {
        List<Village> villages;
        List<Park> parks;
        List<Carport> carports;
        List<Lease> leases;
        List<Car> cars;
        Map<String, Double> balances;
        double overtimePrice;
    }

    public static final List<Village> villages = new ArrayList<>();
    public static final List<Park> parks = new ArrayList<>();
    public static final List<Carport> carports = new ArrayList<>();
    public static final List<Lease> leases = new ArrayList<>();
    public static final List<Car> cars = new ArrayList<>();
    public static final List<Order> orders = new ArrayList<>();
    public static final List<Complaint> complaints = new ArrayList<>();
    public static final List<Advice> advices = new ArrayList<>();
    /** Balances by member id. */
    public static final Map<String, Double> balances = new HashMap<>();
    /** Offers withdrawn, by id, for the orders made on them. */
    private static final Map<Integer, Lease> withdrawn = new HashMap<>();
    /** Members who asked to unlock booking since the last complaint about them. */
    public static final Set<String> unlockRequests = new HashSet<>();
    /** The overtime fee per hour. */
    static double overtimePrice;
    static int ids = 1000;

    interface Handler {
        Object serve(Backend.Call call, String userId) throws Exception;
    }

    static void routes() {
        Seed seed = Backend.seed("shareParking", new TypeToken<Seed>() {}.getType());
        villages.addAll(seed.villages);
        parks.addAll(seed.parks);
        carports.addAll(seed.carports);
        leases.addAll(seed.leases);
        cars.addAll(seed.cars);
        balances.putAll(seed.balances);
        overtimePrice = seed.overtimePrice;

        route("carport/getMyCarport", ShareParkingApi::myCarports);
        route("carport/getPublishing", ShareParkingApi::publishing);
        route("carport/publishLeaseMessage", ShareParkingApi::publish);
        route("carport/updateCarportLease", ShareParkingApi::publish);
        route("carport/getLeaseMessage", (call, me) -> {
            Lease lease = lease(call.get("id"));
            return model(lease == null ? "0" : OK, lease == null ? "暂无数据" : "", lease == null ? null : leaseBean(lease));
        });
        route("carport/deleteLeaseMessage", ShareParkingApi::deleteLease);
        route("carport/getCarportList", ShareParkingApi::carportList);
        route("carport/getLeaseListByCarportId", ShareParkingApi::leasesOfCarport);
        route("adminUser/getVillages", (call, me) -> {
            List<Village> list = new ArrayList<>();
            for (Village v : villages) {
                if (call.get("name") == null || v.name.contains(call.get("name"))) list.add(v);
            }
            return model(OK, "", list);
        });
        route("parkInfo/list", (call, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Park p : parks) {
                if (call.get("villageId") == null || call.get("villageId").equals(String.valueOf(p.villageId))) list.add(named(p.id, p.name));
            }
            return model(OK, "", list);
        });
        route("car/getCarList", ShareParkingApi::carList);
        route("order/save", ShareParkingApi::save);
        route("pay/payReturn", ShareParkingApi::pay);
        route("order/details", (call, me) -> {
            Order order = order(call.get("id"));
            return order == null ? model("0", "订单不存在", null) : model(OK, "", details(order));
        });
        route("order/getPriceTimeout", ShareParkingApi::priceTimeout);
        route("appUser/complain", ShareParkingApi::complain);
        route("appUser/getComplain", ShareParkingApi::complaintsAboutMe);
        route("appUser/replay", (call, me) -> {
            unlockRequests.add(me);
            return model(OK, "已提交", null);
        });
        route("advice/add", ShareParkingApi::advice);
        Backend.route("/api/upload/image", ShareParkingApi::upload);
    }

    /** A shared-parking endpoint: answered only for a logged-in member. */
    static void route(String path, Handler handler) {
        Backend.route("/api/" + path, call -> {
            Backend.Member member = call.user();
            return member == null ? model("401", "请先登录", null) : handler.serve(call, member.Id);
        });
    }

    private static Object myCarports(Backend.Call call, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Carport c : carports) {
            if (c.ownerId.equals(me)) {
                Map<String, Object> bean = named(c.id, null);
                bean.put("carportNumber", c.carportNumber);
                bean.put("adminUser", named(c.villageId, village(c.villageId).name));
                bean.put("status", c.status);
                list.add(bean);
            }
        }
        return model(OK, "", list);
    }

    private static Object publishing(Backend.Call call, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Lease l : leases) {
            Carport c = carport(l.carportId);
            if (c.ownerId.equals(me)) {
                Map<String, Object> bean = named(c.id, null);
                bean.put("carportLeaseId", String.valueOf(l.id));
                bean.put("carportNumber", c.carportNumber);
                bean.put("adminUser", named(c.villageId, village(c.villageId).name));
                bean.put("beginTime", l.beginTime);
                bean.put("endTime", l.endTime);
                bean.put("totalPrice", money(l.totalPrice));
                bean.put("leaseType", String.valueOf(l.leaseType));
                list.add(bean);
            }
        }
        return model(OK, "", list);
    }

    /** Publishes a lease offer for my space, or with "id" changes my offer; the total is unit price × hours or days. */
    private static Object publish(Backend.Call call, String me) {
        Carport carport = carport(parseInt(call.get("carportId")));
        if (carport == null || !carport.ownerId.equals(me)) {
            return model("0", "车位不存在", null);
        }
        Lease lease = new Lease();
        if (call.get("id") != null || call.exchange.getRequestURI().getPath().endsWith("updateCarportLease")) {
            lease = lease(call.get("id"));
            if (lease == null || !carport(lease.carportId).ownerId.equals(me)) {
                return model("0", "租赁信息不存在", null);
            }
        }
        long begin = time(call.get("beginTime")), end = time(call.get("endTime"));
        if (end <= begin) {
            return model("0", "结束时间须晚于开始时间", null);
        }
        lease.carportId = carport.id;
        lease.leaseType = "1".equals(call.get("leaseType")) ? 1 : 2;
        lease.unitPrice = Double.parseDouble(call.get("unitPrice"));
        lease.beginTime = format(begin);
        lease.endTime = format(end);
        lease.totalPrice = amount(lease, begin, end);
        lease.mobile = call.get("mobile");
        lease.notes = call.get("notes");
        if (call.get("picture") != null) lease.picture = call.get("picture");
        if (lease.id == 0) {
            lease.id = ++ids;
            leases.add(lease);
        }
        return model(OK, "发布成功", null);
    }

    private static Object deleteLease(Backend.Call call, String me) {
        Lease lease = lease(call.get("id"));
        if (lease == null || !carport(lease.carportId).ownerId.equals(me)) {
            return model("0", "租赁信息不存在", null);
        }
        leases.remove(lease);
        withdrawn.put(lease.id, lease);
        return model(OK, "删除成功", null);
    }

    /** The spaces of a compound with an offer of the type that is free over the times asked (or its whole term). */
    private static Object carportList(Backend.Call call, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        Set<Integer> listed = new HashSet<>();
        for (Lease l : leases) {
            Carport c = carport(l.carportId);
            if (!String.valueOf(c.villageId).equals(call.get("communityId")) || listed.contains(c.id)
                    || call.get("leaseType") != null && !call.get("leaseType").equals(String.valueOf(l.leaseType))) {
                continue;
            }
            long begin = call.get("beginTime") != null ? time(call.get("beginTime")) : time(l.beginTime);
            long end = call.get("endTime") != null ? time(call.get("endTime")) : time(l.endTime);
            if (begin < time(l.beginTime) || end > time(l.endTime) || !free(l, begin, end, null)) {
                continue;
            }
            listed.add(c.id);
            Map<String, Object> bean = named(c.id, null);
            bean.put("park", named(c.parkId, park(c.parkId).name));
            bean.put("carportNumber", c.carportNumber);
            bean.put("unitPrice", money(l.unitPrice));
            bean.put("beginTime", l.beginTime);
            bean.put("endTime", l.endTime);
            list.add(bean);
        }
        return model(OK, "", list);
    }

    /** The offers of one space, named by its id or by its map FID. */
    private static Object leasesOfCarport(Backend.Call call, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Lease l : leases) {
            Carport c = carport(l.carportId);
            if ((String.valueOf(c.id).equals(call.get("id")) || c.fmapId != null && c.fmapId.equals(call.get("id"))) && CarOwnerApi.freeAhead(l)) {
                list.add(leaseBean(l));
            }
        }
        return model(OK, "", list);
    }

    private static Object carList(Backend.Call call, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Car car : cars) {
            if (car.ownerId.equals(me)) {
                Map<String, Object> bean = named(car.id, null);
                bean.put("carNumber", car.carNumber);
                bean.put("adminUser", village(car.villageId) == null ? null : named(car.villageId, village(car.villageId).name));
                bean.put("communityId", car.villageId);
                bean.put("brand", car.brand);
                bean.put("color", car.color);
                bean.put("status", car.status);
                list.add(bean);
            }
        }
        return model(OK, "", list);
    }

    /** Books a lease for the times chosen with my car; the price comes from the lease, the order is unpaid. */
    private static Object save(Backend.Call call, String me) {
        if ("3".equals(call.get("type"))) return OwnerApi.recharge(call, me);
        Lease lease = lease(call.get("carportLeaseId"));
        if (lease == null) {
            return model("0", "该车位已取消出租", null);
        }
        Car car = CarOwnerApi.mine(call.get("carOwnerId"), me);
        if (car == null) {
            return model("0", "请选择您的车辆", null);
        }
        long begin = time(call.get("beginTime")), end = time(call.get("endTime"));
        if (end <= begin || begin < time(lease.beginTime) || end > time(lease.endTime)) {
            return model("0", "请选择正确的租赁时段", null);
        }
        if (!free(lease, begin, end, null)) {
            return model("0", "该时段已被预定", null);
        }
        Order order = new Order();
        order.id = ++ids;
        order.orderNumber = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + order.id;
        order.userId = me;
        order.carId = car.id;
        order.leaseId = lease.id;
        order.beginTime = format(begin);
        order.endTime = format(end);
        order.price = amount(lease, begin, end);
        order.createTime = format(System.currentTimeMillis());
        orders.add(order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNumber", order.orderNumber);
        data.put("price", money(order.price));
        return model(OK, "", data);
    }

    /**
     * Pays an order (orderType 1) or its overtime (orderType 3, timeOutSettingId): payType 3 debits my balance
     * and settles it; 2 (Alipay) and 1 (WeChat) answer with what their SDKs take, the order stays unpaid.
     */
    private static Object pay(Backend.Call call, String me) throws Exception {
        if ("2".equals(call.get("orderType"))) return OwnerApi.payRecharge(call, me);
        Order order = numbered(call.get("orderNumber"));
        if (order == null || !order.userId.equals(me)) {
            return model("0", "订单不存在", null);
        }
        boolean overtime = "3".equals(call.get("orderType"));
        double amount = order.price;
        if (overtime) {
            int hours = parseInt(call.get("timeOutSettingId"));
            if (status(order) != 3 || hours < overdueHours(order)) {
                return model("0", "当前时段不可选择，请选择其他时段", null);
            }
            amount = hours * overtimePrice;
        } else if (order.status != 0) {
            return model("0", "订单已支付", null);
        }
        String payType = call.get("payType");
        if ("3".equals(payType)) {
            double balance = balances.getOrDefault(me, 0.0);
            if (balance < amount) {
                return model("0", "余额不足", null);
            }
            balances.put(me, balance - amount);
            balances.merge(owner(order), amount, Double::sum);
            order.payType = 3;
            order.status = overtime ? 4 : 1;
            if (overtime) order.leaveTime = format(System.currentTimeMillis());
            return model(OK, "支付成功", "");
        }
        return model(OK, "", Backend.payRequest("1".equals(payType), order.orderNumber + (overtime ? "T" + call.get("timeOutSettingId") : ""),
                amount, "共享车位"));
    }

    /** Overtime tiers of whole hours; those shorter than the time already over are not valid, the first valid one is preselected. */
    private static Object priceTimeout(Backend.Call call, String me) {
        Order order = numbered(call.get("orderNumber"));
        if (order == null) {
            return model("0", "订单不存在", null);
        }
        List<Map<String, Object>> tiers = new ArrayList<>();
        int need = status(order) == 3 ? overdueHours(order) : 0;
        for (int hours = 1; hours <= need + 2; hours++) {
            Map<String, Object> tier = new LinkedHashMap<>();
            tier.put("timeAndPrice", hours + "小时 " + money(hours * overtimePrice) + "元");
            tier.put("defaultPay", hours == need ? 1 : 0);
            tier.put("timeOutSettingId", hours);
            tier.put("isValid", hours >= need ? 1 : 0);
            tiers.add(tier);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("timeAndPriceList", tiers);
        return model(OK, "", data);
    }

    /** A complaint by a party of the order about the other party (type 1) or the compound (type 2). */
    private static Object complain(Backend.Call call, String me) {
        Order order = order(call.get("orderId"));
        if (order == null || !me.equals(order.userId) && !me.equals(owner(order))) {
            return model("0", "订单不存在", null);
        }
        if (call.get("comment") == null || call.get("comment").trim().isEmpty()) {
            return model("0", "请输入投诉内容", null);
        }
        Complaint complaint = new Complaint();
        complaint.userId = me;
        complaint.orderId = order.id;
        boolean renter = me.equals(order.userId);
        if ("2".equals(call.get("type"))) {
            complaint.type = 3;
        } else {
            complaint.type = renter ? 2 : 1;
            complaint.accusedId = renter ? owner(order) : order.userId;
        }
        complaint.comment = call.get("comment");
        complaint.createTime = format(System.currentTimeMillis());
        complaints.add(complaint);
        unlockRequests.remove(complaint.accusedId);
        return model(OK, "投诉成功", null);
    }

    /** A complaint about the member stands and they have not asked to unlock since. */
    static boolean mayAskToUnlock(String me) {
        for (Complaint c : complaints) {
            if (me.equals(c.accusedId)) return !unlockRequests.contains(me);
        }
        return false;
    }

    private static Object complaintsAboutMe(Backend.Call call, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Complaint c : complaints) {
            if (me.equals(c.accusedId)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("createTime", c.createTime);
                bean.put("comment", c.comment);
                bean.put("carportNumber", carport(lease(order(c.orderId)).carportId).carportNumber);
                bean.put("type", c.type);
                list.add(bean);
            }
        }
        return model(OK, "", list);
    }

    private static Object advice(Backend.Call call, String me) {
        if (call.get("content") == null || call.get("content").trim().isEmpty()) {
            return model("0", "请输入问题描述", null);
        }
        Advice advice = new Advice();
        advice.userId = me;
        advice.content = call.get("content");
        advice.mobile = call.get("mobile");
        advice.picture = call.get("picture");
        advices.add(advice);
        return model(OK, "反馈成功", null);
    }

    /** Keeps every file part of the multipart body; data is their addresses, comma-joined. */
    private static Object upload(Backend.Call call) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : call.saveFiles(null)) {
            paths.add(IMAGE_URL + name);
        }
        return paths.isEmpty() ? model("0", "请选择图片", null) : model(OK, "上传成功", String.join(",", paths));
    }

    static Map<String, Object> leaseBean(Lease l) {
        Carport c = carport(l.carportId);
        Map<String, Object> bean = named(Integer.parseInt(c.ownerId), null);
        bean.put("carportLeaseId", l.id);
        bean.put("parkId", c.parkId);
        bean.put("carportNumber", c.carportNumber);
        bean.put("leaseType", l.leaseType);
        bean.put("unitPrice", money(l.unitPrice));
        bean.put("totalPrice", money(l.totalPrice));
        bean.put("beginTime", l.beginTime);
        bean.put("endTime", l.endTime);
        bean.put("adminUser", named(c.villageId, village(c.villageId).name));
        bean.put("mobile", l.mobile);
        bean.put("leaseMobile", l.mobile);
        bean.put("notes", l.notes);
        return bean;
    }

    public static Map<String, Object> details(Order o) {
        Lease lease = lease(o);
        Carport carport = carport(lease.carportId);
        Car car = car(o);
        int status = status(o);
        Map<String, Object> bean = named(o.id, null);
        bean.put("order_number", o.orderNumber);
        bean.put("create_time", o.createTime);
        bean.put("price", o.price);
        bean.put("villageName", village(carport.villageId).name);
        bean.put("parkName", park(carport.parkId).name);
        bean.put("carportNumber", carport.carportNumber);
        bean.put("type", lease.leaseType);
        bean.put("brand", car.brand);
        bean.put("color", car.color);
        bean.put("carOwnerCarNumber", car.carNumber);
        bean.put("begin_time", o.beginTime);
        bean.put("end_time", o.endTime);
        bean.put("status", status);
        bean.put("pay_type", o.payType);
        bean.put("enter_time", o.enterTime);
        bean.put("leave_time", o.leaveTime);
        long over = status == 3 ? (System.currentTimeMillis() - time(o.endTime)) / 60000 : 0;
        bean.put("expire_minutes", String.valueOf(over));
        bean.put("price_timeout", money(status == 3 ? overdueHours(o) * overtimePrice : 0));
        bean.put("community_id", carport.villageId);
        bean.put("park_id", carport.parkId);
        bean.put("car_owner_id", Integer.parseInt(o.userId));
        bean.put("carport_owner_id", Integer.parseInt(carport.ownerId));
        return bean;
    }

    /** The status as the app shows it: a paid order is in use from its begin time and over time after its end. */
    static int status(Order o) {
        if (o.status != 1) {
            return o.status;
        }
        long now = System.currentTimeMillis();
        return now > time(o.endTime) ? 3 : now >= time(o.beginTime) ? 2 : 1;
    }

    /** Whole hours (at least 1) since the end time. */
    static int overdueHours(Order o) {
        return (int) Math.max(1, (System.currentTimeMillis() - time(o.endTime) + HOUR - 1) / HOUR);
    }

    /** Unit price × hours (短租) or days (长租) started. */
    static double amount(Lease lease, long begin, long end) {
        long unit = lease.leaseType == 1 ? HOUR : DAY;
        return (end - begin + unit - 1) / unit * lease.unitPrice;
    }

    /** Whether no order of the lease (but the one given) overlaps the times. */
    static boolean free(Lease lease, long begin, long end, Order except) {
        for (Order o : orders) {
            if (o != except && o.leaseId == lease.id && time(o.beginTime) < end && begin < time(o.endTime)) return false;
        }
        return true;
    }

    static String owner(Order o) {
        return carport(lease(o).carportId).ownerId;
    }

    /** The car of an order, also when it has been deleted since. */
    static Car car(Order o) {
        for (Car c : cars) {
            if (c.id == o.carId) return c;
        }
        return CarOwnerApi.deleted.get(o.carId);
    }

    static Village village(int id) {
        for (Village v : villages) {
            if (v.id == id) return v;
        }
        return null;
    }

    static Park park(int id) {
        for (Park p : parks) {
            if (p.id == id) return p;
        }
        return null;
    }

    static Carport carport(int id) {
        for (Carport c : carports) {
            if (c.id == id) return c;
        }
        return null;
    }

    static Lease lease(String id) {
        for (Lease l : leases) {
            if (String.valueOf(l.id).equals(id)) return l;
        }
        return null;
    }

    /** The lease of an order, also when the offer has been withdrawn since. */
    static Lease lease(Order o) {
        Lease lease = lease(String.valueOf(o.leaseId));
        return lease != null ? lease : withdrawn.get(o.leaseId);
    }

    static Order order(Object id) {
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(String.valueOf(id))) return o;
        }
        return null;
    }

    static Order numbered(String orderNumber) {
        for (Order o : orders) {
            if (o.orderNumber.equals(orderNumber)) return o;
        }
        return null;
    }

    static Map<String, Object> named(int id, String name) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        if (name != null) map.put("name", name);
        return map;
    }

    static int parseInt(String s) {
        return StationApi.parseInt(s, -1);
    }

    /** "yyyy-MM-dd HH:mm:ss" or the pickers' "yyyy-MM-dd HH:mm" (anything after is ignored). */
    static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text).getTime();
            } catch (ParseException e2) {
                throw new IllegalArgumentException("bad time: " + text);
            }
        }
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
