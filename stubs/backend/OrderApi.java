/*
 * Stand-in server, orders and checkout: fuel and car-beauty orders (Api.SAVE_ORDER), the points and best coupon at
 * checkout (INTEGRAL_AND_MINE), paying (PAY_ORDER), and a station's paid orders and 30-day returning customers.
 * Orders, coupons and points are the members' own in MemberApi; the point-redemption rules are here (seed.json:
 * integralRules), with orders paid a few days before the start (recentOrders). Prices, discounts and the amount
 * due are computed here. No payment provider reaches this server, so a payment asked for is kept (payments) and
 * its order stays unpaid (status 1) until a provider confirms it.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.SUCCESS_CODE2;
import static backend.Backend.result;

public class OrderApi {

    /** The coupon kinds (typeid) of fuel, car wash and maintenance orders. */
    public static final int FUEL = 112, WASH = 113, MAINTENANCE = 114;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** So many points (integral) pay so much money (exchangeamount). */
    public static class IntegralRule {
        public int id;
        public int integral;
        public double exchangeamount;
    }

    /** A payment asked for (PAY_ORDER) and not confirmed by a payment provider. */
    public static class Payment {
        public String payType;
        public MemberApi.Coupon coupon;
        public IntegralRule integral;
        public double money;
    }

    public static final List<IntegralRule> integralRules = new ArrayList<>();
    /** By order number. */
    public static final Map<String, Payment> payments = new HashMap<>();
    private static int orderCount;

    static void routes() {
        integralRules.addAll(Backend.<List<IntegralRule>>seed("integralRules", new TypeToken<List<IntegralRule>>() {}.getType()));
        for (JsonObject o : Backend.<List<JsonObject>>seed("recentOrders", new TypeToken<List<JsonObject>>() {}.getType())) {
            MemberApi.Order order = Backend.GSON.fromJson(o, MemberApi.Order.class);
            order.create_time = new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis()
                    - o.get("daysAgo").getAsLong() * 24 * 3600 * 1000));
            order.orderNo = orderNo();
            MemberApi.list(MemberApi.orders, String.valueOf(order.memberId)).add(order);
        }

        Backend.route("/app/order/save", OrderApi::saveOrder);
        Backend.route("/app/order/pay", OrderApi::payOrder);
        Backend.route("/app/integral/mine", OrderApi::integralAndMine);
        Backend.route("/app/order/realtimeList", OrderApi::realtimeOrders);
        Backend.route("/app/order/monthReturnList", OrderApi::monthReturns);
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** The name others see: the nickname, else the phone with its middle hidden. */
    static String name(Backend.Member m) {
        return m.Uname != null && !m.Uname.isEmpty() ? m.Uname : m.Phone.substring(0, 3) + "****" + m.Phone.substring(7);
    }

    public static MemberApi.Order order(String orderNo) {
        for (List<MemberApi.Order> list : MemberApi.orders.values()) {
            for (MemberApi.Order o : list) {
                if (o.orderNo.equals(orderNo)) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The member's points: earned less spent and expired. */
    static int integralSum(String memberId) {
        int sum = 0;
        for (MemberApi.Integral i : MemberApi.list(MemberApi.integrals, memberId)) {
            sum += i.integral;
        }
        return sum;
    }

    /** The coupon kind of an order: fuel, or the kind of the shop's service ("洗车" or "保养"). */
    static int typeid(MemberApi.Order order) {
        if (order.type == 1) {
            return FUEL;
        }
        StationApi.Category category = StationApi.category(String.valueOf(order.relaId), order.oilGun);
        return category != null && "保养".equals(category.serviceType) ? MAINTENANCE : WASH;
    }

    /** Whether the coupon is unused and in date, of the kind, and the amount reaches its threshold. */
    static boolean usable(MemberApi.Coupon c, int typeid, double payMoney) {
        return !c.used && c.endtime.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0 && c.typeid == typeid && c.usageprice <= payMoney;
    }

    private static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static synchronized String orderNo() {
        return "XCW" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++orderCount);
    }

    private static Object saveOrder(Backend.Call call) {
        Backend.Member member = Backend.byId(call.get("memberId"));
        if (member == null) {
            return result(0, "请先登录", null);
        }
        MemberApi.Order order = new MemberApi.Order();
        order.memberId = Integer.parseInt(member.Id);
        order.type = StationApi.parseInt(call.get("type"), 0);
        order.orderType = call.get("orderType");
        order.relaId = StationApi.parseInt(call.get("relaId"), 0);
        order.oilType = call.get("oilType");
        order.oilGun = call.get("oilGun");
        order.totalMoney = money(StationApi.parseDouble(call.get("totalMoney")));
        if (order.totalMoney <= 0) {
            return result(0, "请输入金额", null);
        }
        if (order.type == 1) {
            StationApi.Station station = StationApi.station(call.get("relaId"));
            StationApi.Gun gun = null;
            for (StationApi.Gun g : station == null ? new ArrayList<StationApi.Gun>() : station.guns) {
                if (g.oilNum.equals(order.oilType) && g.oilGun.equals(order.oilGun)) {
                    gun = g;
                }
            }
            if (gun == null) {
                return result(0, "该油枪不存在", null);
            }
            // litres to two places; a litre's discount is the grade's share of its price plus its fixed cut
            order.stationName = station.stationName;
            order.gasOilNum = BigDecimal.valueOf(order.totalMoney)
                    .divide(BigDecimal.valueOf(gun.oilPrice), 2, RoundingMode.HALF_UP).doubleValue();
            order.discountMoney = money(order.gasOilNum * (money(gun.oilPrice * gun.preferentialProportion * 0.01) + gun.discountPrice));
        } else if (order.type == 2) {
            StationApi.Category category = StationApi.category(call.get("relaId"), order.oilGun);
            if (category == null) {
                return result(0, "该服务不存在", null);
            }
            order.beautyName = StationApi.shop(call.get("relaId")).beautyName;
            order.discountMoney = money(order.totalMoney * category.preferentialProportion * 0.01 + category.discountPrice);
        } else {
            return result(0, "订单类型不正确", null);
        }
        order.payMoney = money(order.totalMoney - order.discountMoney);
        if (Math.abs(order.payMoney - StationApi.parseDouble(call.get("payMoney"))) > 0.01) {
            return result(0, "订单金额有误", null);
        }
        order.status = 1;
        order.orderNo = orderNo();
        order.create_time = now();
        MemberApi.list(MemberApi.orders, member.Id).add(order);
        return result(SUCCESS_CODE2, "下单成功", order.orderNo);
    }

    private static Object integralAndMine(Backend.Call call) {
        Backend.Member member = Backend.byId(call.get("member_id"));
        if (member == null) {
            return result(0, "请先登录", null);
        }
        int typeid = StationApi.parseInt(call.get("typeid"), 0);
        double payMoney = StationApi.parseDouble(call.get("paymoney"));
        MemberApi.Coupon best = null;
        for (MemberApi.Coupon c : MemberApi.list(MemberApi.coupons, member.Id)) {
            if (usable(c, typeid, payMoney) && (best == null || c.price > best.price)) {
                best = c;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("integral_sum", integralSum(member.Id));
        data.put("integralList", integralRules);
        data.put("coupon", best);
        return result(SUCCESS_CODE2, "", data);
    }

    private static Object payOrder(Backend.Call call) throws Exception {
        MemberApi.Order order = order(call.get("orderNo"));
        if (order == null) {
            return result(0, "订单不存在", null);
        }
        if (order.status == 2) {
            return result(0, "订单已支付", null);
        }
        String memberId = String.valueOf(order.memberId);
        Payment payment = new Payment();
        payment.payType = call.get("payType");
        if (!"支付宝".equals(payment.payType) && !"微信".equals(payment.payType)) {
            return result(0, "请选择支付方式", null);
        }
        if (call.get("couponid") != null) {
            for (MemberApi.Coupon c : MemberApi.list(MemberApi.coupons, memberId)) {
                if (String.valueOf(c.id).equals(call.get("couponid"))) {
                    payment.coupon = c;
                }
            }
            if (payment.coupon == null || !usable(payment.coupon, typeid(order), order.payMoney)) {
                return result(0, "该优惠券不可用", null);
            }
        }
        if (call.get("integralid") != null) {
            for (IntegralRule r : integralRules) {
                if (String.valueOf(r.id).equals(call.get("integralid"))) {
                    payment.integral = r;
                }
            }
            if (payment.integral == null || integralSum(memberId) < payment.integral.integral) {
                return result(0, "积分不够，不能使用", null);
            }
        }
        payment.money = money(order.payMoney - (payment.coupon == null ? 0 : payment.coupon.price)
                - (payment.integral == null ? 0 : payment.integral.exchangeamount));
        if (payment.money <= 0 || Math.abs(payment.money - StationApi.parseDouble(call.get("money"))) > 0.01) {
            return result(0, "支付金额有误", null);
        }
        payments.put(order.orderNo, payment);
        return result(SUCCESS_CODE2, "", Backend.payRequest("微信".equals(payment.payType), order.orderNo, payment.money, order.orderType));
    }

    /** The paid orders of a station (relaId) and kind (type), newest first. */
    private static List<MemberApi.Order> paid(Backend.Call call) {
        List<MemberApi.Order> found = new ArrayList<>();
        for (List<MemberApi.Order> list : MemberApi.orders.values()) {
            for (MemberApi.Order o : list) {
                if (o.status == 2 && String.valueOf(o.relaId).equals(call.get("relaId"))
                        && String.valueOf(o.type).equals(call.get("type"))) {
                    found.add(o);
                }
            }
        }
        found.sort((a, b) -> b.create_time.compareTo(a.create_time));
        return found;
    }

    private static Object realtimeOrders(Backend.Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (MemberApi.Order o : StationApi.page(paid(call), call)) {
            Backend.Member m = Backend.byId(String.valueOf(o.memberId));
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("headImg", m.Headimg);
            map.put("memberName", name(m));
            map.put("create_time", o.create_time);
            map.put("oilType", o.oilType);
            map.put("gasOilNum", o.gasOilNum);
            map.put("payMoney", o.payMoney);
            map.put("discountMoney", o.discountMoney);
            list.add(map);
        }
        return result(SUCCESS_CODE2, "", list);
    }

    /** Members who paid at the station more than once in the last 30 days, most visits first. */
    private static Object monthReturns(Backend.Call call) {
        String since = new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (MemberApi.Order o : paid(call)) {
            if (o.create_time.compareTo(since) >= 0) {
                counts.merge(o.memberId, 1, Integer::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        counts.entrySet().stream().filter(e -> e.getValue() > 1)
                .sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
                    Backend.Member m = Backend.byId(String.valueOf(e.getKey()));
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("headimg", m.Headimg);
                    map.put("uname", name(m));
                    map.put("totalCount", e.getValue());
                    list.add(map);
                });
        return result(SUCCESS_CODE2, "", StationApi.page(list, call));
    }
}
