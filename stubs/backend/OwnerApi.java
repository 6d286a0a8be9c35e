/*
 * Stand-in server, shared parking, the space owner's side (on ShareParkingApi's state and sessions): my spaces
 * registered, changed (both wait for review) and deleted; earnings from the paid orders on my spaces; the payout
 * account (one at most); withdrawals from the balance and their records; top-up orders, their payment requests
 * (nothing pays them here, so the balance stays) and the records of paid ones; the monitor's indoor map with each
 * space's state, and the order on a space.
 */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.ShareParkingApi.Car;
import backend.ShareParkingApi.Carport;
import backend.ShareParkingApi.Lease;
import backend.ShareParkingApi.Order;
import backend.ShareParkingApi.Park;

import static backend.Backend.model;
import static backend.ShareParkingApi.OK;
import static backend.ShareParkingApi.carport;
import static backend.ShareParkingApi.carports;
import static backend.ShareParkingApi.format;
import static backend.ShareParkingApi.money;
import static backend.ShareParkingApi.named;
import static backend.ShareParkingApi.orders;
import static backend.ShareParkingApi.park;
import static backend.ShareParkingApi.parseInt;
import static backend.ShareParkingApi.route;
import static backend.ShareParkingApi.status;
import static backend.ShareParkingApi.village;

public class OwnerApi {

    public static class Account {
        public String wechatAccount, alipayAccount, realnameWechat, realnameAlipay;
    }

    /** A withdrawal or a top-up: type is the channel's label, 微信 or 支付宝. */
    public static class Record {
        public String userId, type, orderNumber, createTime;
        public double money;
        /** A top-up counts once paid; a withdrawal is made at once. */
        public boolean paid;
    }

    /** Payout accounts by member id. */
    public static final Map<String, Account> accounts = new HashMap<>();
    public static final List<Record> cashOuts = new ArrayList<>();
    public static final List<Record> recharges = new ArrayList<>();
    private static int ids = 5000;

    static void routes() {
        route("carport/add", OwnerApi::save);
        route("carport/update", OwnerApi::save);
        route("carport/getById", OwnerApi::space);
        route("carport/delete", OwnerApi::delete);
        route("my/profitDetails", OwnerApi::profits);
        route("my/bindAccount", OwnerApi::bind);
        route("my/cashOut", OwnerApi::cashOut);
        route("my/cashOutDetails", (call, me) -> model(OK, "", records(cashOuts, call, me, call.get("cashOutType"), "cashOutType", "createTime")));
        route("my/rechargeDetails", (call, me) -> model(OK, "", records(recharges, call, me, call.get("rechargeType"), "recharge_type", "create_time")));
        route("parkInfo/monitor", OwnerApi::monitor);
        route("order/getOrderByCarport", OwnerApi::orderOnSpace);
    }

    public static Account account(String me) {
        return accounts.computeIfAbsent(me, id -> new Account());
    }

    /** Registers my space (carport/add) or, with "id", changes it; either way it waits for review. */
    private static Object save(Backend.Call call, String me) {
        Carport c = new Carport();
        if (call.get("id") != null) {
            c = carport(parseInt(call.get("id")));
            if (c == null || !c.ownerId.equals(me)) return model("0", "车位不存在", null);
        }
        Park park = park(parseInt(call.get("parkId")));
        if (park == null || park.villageId != parseInt(call.get("communityId"))) {
            return model("0", "请选择车场", null);
        }
        c.ownerId = me;
        c.villageId = park.villageId;
        c.parkId = park.id;
        c.carportNumber = call.get("carportNumber");
        c.name = call.get("name");
        c.mobile = call.get("mobile");
        c.carNumber = call.get("carNumber");
        c.information = call.get("information");
        c.carportType = parseInt(call.get("carportType"));
        c.tierNumber = parseInt(call.get("tierNumber"));
        c.areaNumber = parseInt(call.get("areaNumber"));
        c.status = 1;
        c.reject = "";
        if (c.id == 0) {
            c.id = ++ids;
            carports.add(c);
        }
        return model(OK, "提交成功，请等待审核", null);
    }

    private static Object space(Backend.Call call, String me) {
        Carport c = carport(parseInt(call.get("id")));
        if (c == null || !c.ownerId.equals(me)) return model("0", "车位不存在", null);
        Map<String, Object> bean = named(c.id, c.name);
        bean.put("adminUser", named(c.villageId, village(c.villageId).name));
        bean.put("province", "");
        bean.put("city", "");
        bean.put("area", village(c.villageId).areaName);
        bean.put("communityId", c.villageId);
        bean.put("mobile", c.mobile);
        bean.put("carportNumber", c.carportNumber);
        bean.put("carNumber", c.carNumber);
        bean.put("areaNumber", c.areaNumber);
        bean.put("tierNumber", c.tierNumber);
        bean.put("carportType", c.carportType);
        bean.put("park", named(c.parkId, park(c.parkId).name));
        bean.put("status", c.status);
        bean.put("reject", c.reject);
        bean.put("information", c.information);
        return model(OK, "", bean);
    }

    /** Deletes my space unless it is offered for rent or has orders. */
    private static Object delete(Backend.Call call, String me) {
        Carport c = carport(parseInt(call.get("id")));
        if (c == null || !c.ownerId.equals(me)) return model("0", "车位不存在", null);
        for (Lease l : ShareParkingApi.leases) {
            if (l.carportId == c.id) return model("0", "该车位有出租信息，不能删除", null);
        }
        for (Order o : orders) {
            if (ShareParkingApi.lease(o).carportId == c.id) return model("0", "该车位有订单，不能删除", null);
        }
        carports.remove(c);
        return model(OK, "删除成功", null);
    }

    /** The paid orders on my spaces, by creation date and compound. */
    private static Object profits(Backend.Call call, String me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders) {
            Carport c = carport(ShareParkingApi.lease(o).carportId);
            if (o.status == 0 || !c.ownerId.equals(me) || !within(o.createTime, call)
                    || call.get("communityId") != null && !call.get("communityId").equals(String.valueOf(c.villageId))) {
                continue;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("orderId", o.id);
            bean.put("money", money(o.price));
            bean.put("createTime", o.createTime);
            list.add(0, bean);
        }
        return model(OK, "", list);
    }

    /** Sets the account keys given ("" clears one); an account is bound only while none is. */
    private static Object bind(Backend.Call call, String me) {
        Account a = account(me);
        if (!empty(call.get("alipayAccount")) && !empty(a.alipayAccount)
                || !empty(call.get("wechatAccount")) && !empty(a.wechatAccount)) {
            return model("0", "当前已存在账号请先解绑", null);
        }
        if (call.get("wechatAccount") != null) a.wechatAccount = call.get("wechatAccount");
        if (call.get("alipayAccount") != null) a.alipayAccount = call.get("alipayAccount");
        if (call.get("realnameWechat") != null) a.realnameWechat = call.get("realnameWechat");
        if (call.get("realnameAlipay") != null) a.realnameAlipay = call.get("realnameAlipay");
        return model(OK, "", null);
    }

    /** Withdraws to my bound account (type 1 WeChat, 2 Alipay): not more than my balance, which it lowers. */
    private static Object cashOut(Backend.Call call, String me) {
        boolean wechat = "1".equals(call.get("type"));
        if (empty(wechat ? account(me).wechatAccount : account(me).alipayAccount)) {
            return model("0", "请先绑定" + (wechat ? "微信" : "支付宝") + "账号", null);
        }
        double amount = Double.parseDouble(call.get("money")), balance = ShareParkingApi.balances.getOrDefault(me, 0.0);
        if (amount <= 0 || amount > balance) {
            return model("0", "余额不足", null);
        }
        ShareParkingApi.balances.put(me, balance - amount);
        Record r = record(me, wechat ? "1" : "2", amount);
        r.paid = true;
        cashOuts.add(r);
        return model(OK, "提现成功", null);
    }

    /** A top-up order (order/save type 3), unpaid. */
    static Object recharge(Backend.Call call, String me) {
        double price = Double.parseDouble(call.get("price"));
        if (price <= 0) return model("0", "请选择充值金额", null);
        Record r = record(me, null, price);
        r.orderNumber = "R" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ++ids;
        recharges.add(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNumber", r.orderNumber);
        data.put("price", money(price));
        return model(OK, "", data);
    }

    /** Pays a top-up (pay/payReturn orderType 2) through WeChat (payType 1) or Alipay: only their requests here. */
    static Object payRecharge(Backend.Call call, String me) throws Exception {
        for (Record r : recharges) {
            if (String.valueOf(call.get("orderNumber")).equals(r.orderNumber) && r.userId.equals(me)) {
                if (r.paid) return model("0", "订单已支付", null);
                r.type = label(call.get("payType"));
                return model(OK, "", Backend.payRequest("1".equals(call.get("payType")), r.orderNumber, r.money, "充值"));
            }
        }
        return model("0", "订单不存在", null);
    }

    /** My withdrawals or paid top-ups, newest first, by channel (1 微信, 2 支付宝) and date. */
    private static List<Map<String, Object>> records(List<Record> records, Backend.Call call, String me, String type,
                                                     String typeKey, String timeKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record r : records) {
            if (r.paid && r.userId.equals(me) && within(r.createTime, call) && (type == null || label(type).equals(r.type))) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put(typeKey, r.type);
                bean.put("money", money(r.money));
                bean.put(timeKey, r.createTime);
                list.add(0, bean);
            }
        }
        return list;
    }

    /** The car park I watch (that of my first space, else the first with an indoor map) and the state of its spaces. */
    private static Object monitor(Backend.Call call, String me) {
        Park park = null;
        for (Carport c : carports) {
            if (park == null && c.ownerId.equals(me) && !empty(park(c.parkId).mapId)) park = park(c.parkId);
        }
        for (Park p : ShareParkingApi.parks) {
            if (park == null && !empty(p.mapId)) park = p;
        }
        return park == null ? model("0", "暂无车场地图", null) : model(OK, "", map(park));
    }

    /** A car park's indoor map and the state of its spaces. */
    static Map<String, Object> map(Park park) {
        List<Map<String, Object>> spaces = new ArrayList<>();
        for (Carport c : carports) {
            if (c.parkId == park.id && c.fmapId != null) {
                Map<String, Object> space = new LinkedHashMap<>();
                space.put("fmapId", c.fmapId);
                space.put("status", mapStatus(c));
                spaces.add(space);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mapId", park.mapId);
        data.put("carportList", spaces);
        return data;
    }

    /** On the map: "1" not offered, "2" offered with time not yet booked, "3" in use or booked up, "5" over time. */
    public static String mapStatus(Carport c) {
        String status = "1";
        boolean booked = false;
        for (Lease l : ShareParkingApi.leases) {
            if (l.carportId == c.id && CarOwnerApi.freeAhead(l)) status = "2";
        }
        for (Order o : orders) {
            if (ShareParkingApi.lease(o).carportId != c.id) continue;
            if (status(o) == 3) return "5";
            if (status(o) == 2) status = "3";
            booked |= status(o) != 4;
        }
        return "1".equals(status) && booked ? "3" : status;
    }

    /** The order on the space with this map FID that is over time, else in use, else paid and to come. */
    private static Object orderOnSpace(Backend.Call call, String me) {
        Order order = null;
        for (Order o : orders) {
            Carport c = carport(ShareParkingApi.lease(o).carportId);
            int s = status(o);
            if (call.get("mapId") != null && call.get("mapId").equals(c.fmapId) && s >= 1 && s <= 3
                    && (order == null || s > status(order))) {
                order = o;
            }
        }
        if (order == null) return model("0", "该车位暂无订单", null);
        Carport c = carport(ShareParkingApi.lease(order).carportId);
        Car car = ShareParkingApi.car(order);
        Backend.Member renter = Backend.byId(order.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("carOwnerNumber", renter.Phone);
        bean.put("carOwner", renter.Uname);
        bean.put("carNumber", car.carNumber);
        bean.put("brand", car.brand);
        bean.put("color", car.color);
        bean.put("carportNumber", c.carportNumber);
        bean.put("parkName", park(c.parkId).name);
        bean.put("beginTime", order.beginTime);
        bean.put("endTime", order.endTime);
        bean.put("status", String.valueOf(status(order)));
        return model(OK, "", bean);
    }

    private static Record record(String me, String type, double money) {
        Record r = new Record();
        r.userId = me;
        r.type = type == null ? null : label(type);
        r.money = money;
        r.createTime = format(System.currentTimeMillis());
        return r;
    }

    private static String label(String type) {
        return "1".equals(type) ? "微信" : "支付宝";
    }

    /** Whether the time ("yyyy-MM-dd HH:mm:ss") falls on or between the days startDate and endDate, where given. */
    private static boolean within(String time, Backend.Call call) {
        String day = time.substring(0, 10);
        return (call.get("startDate") == null || day.compareTo(day(call.get("startDate"))) >= 0)
                && (call.get("endDate") == null || day.compareTo(day(call.get("endDate"))) <= 0);
    }

    /** A picked date ("2020-1-5" too) as "yyyy-MM-dd". */
    private static String day(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return f.format(f.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date: " + date);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
