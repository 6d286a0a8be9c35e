/*
 * Stand-in server, the member's own things: profile changes (avatar, nickname, phone, plate), password, feedback,
 * system messages, coupons and their reminder, merchant coupons, points, the fuel and car-beauty orders list, and
 * the share campaign's rules and landing page on port 9900. Member calls authenticate by Uid + Pwd (the MD5).
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.SUCCESS_CODE;
import static backend.Backend.SUCCESS_CODE2;
import static backend.Backend.result;

public class MemberApi {

    public static class Coupon {
        public int id;
        public String name;
        public double price;
        public double usageprice;
        public String dictname;
        public int typeid;
        public String starttime;
        public String endtime;
        public boolean used;
        /** Not yet seen by the member: SelfActivity's reminder; COUPONTIPS clears it. */
        public boolean fresh;
    }

    public static class BusinessCoupon {
        public String name;
        public String effectiveTime;
        public String couponCode;
        public String couponPassword;
        public double amountMoney;
        public String ruleDescription;
    }

    /** A points record: state 0 earned (type "4" by invitation), 1 spent, 2 expired; spent and expired are negative. */
    public static class Integral {
        public int state;
        public String type;
        public int integral;
        public String creattime;
    }

    /** A fuel (type 1) or car-beauty (type 2) order, with the fields the app's GasOrder reads. */
    public static class Order {
        public String orderNo;
        public int type;
        public String orderType;
        public int memberId;
        public int relaId;
        public String stationName;
        public String beautyName;
        public String oilType;
        public String oilGun;
        public double gasOilNum;
        public double totalMoney;
        public double discountMoney;
        public double payMoney;
        public double price;
        public int payintegral;
        public double exchangeamount;
        public int giveintegral;
        public int status;
        public String create_time;
    }

    /** By member id, newest last. */
    public static final Map<String, List<Coupon>> coupons = new HashMap<>();
    public static final Map<String, List<BusinessCoupon>> businessCoupons = new HashMap<>();
    public static final Map<String, List<Integral>> integrals = new HashMap<>();
    public static final Map<String, List<Order>> orders = new HashMap<>();
    /** When each member last deleted their messages (epoch seconds): older messages to everyone stay hidden. */
    public static final Map<String, Long> messagesClearedAt = new HashMap<>();
    /** Feedback texts by member id. */
    public static final Map<String, List<String>> feedback = new HashMap<>();

    static void routes() {
        coupons.putAll(Backend.seed("coupons", new TypeToken<Map<String, List<Coupon>>>() {}.getType()));
        businessCoupons.putAll(Backend.seed("businessCoupons", new TypeToken<Map<String, List<BusinessCoupon>>>() {}.getType()));
        integrals.putAll(Backend.seed("integrals", new TypeToken<Map<String, List<Integral>>>() {}.getType()));
        orders.putAll(Backend.seed("orders", new TypeToken<Map<String, List<Order>>>() {}.getType()));

        Backend.route("/app/member/modify", MemberApi::modify);
        Backend.route("/app/AppMember-saveHeadimg", MemberApi::modify);
        Backend.route("/app/member/modifyPassword", MemberApi::modifyPassword);
        Backend.route("/app/AppMember-savePwd", MemberApi::modifyPassword);
        Backend.route("/app/member/feedback", MemberApi::feedback);
        Backend.route("/app/pushmsg/list", MemberApi::messageList);
        Backend.route("/app/pushmsg/delete", MemberApi::messageDelete);
        Backend.route("/app/coupon/list", MemberApi::couponList);
        Backend.route("/app/coupon/tips", MemberApi::couponTips);
        Backend.route("/app/coupon/businessCooperationList",
                call -> result(SUCCESS_CODE2, "", list(businessCoupons, call.get("memberid"))));
        Backend.route("/app/integral/list", MemberApi::integralList);
        Backend.route("/app/order/myList", MemberApi::orderList);
        Backend.route("/xcw/web/share/getActivityRules", call -> Backend.model("200", "", RULES));
        Backend.route("/xcw/web/share/sharePage", call -> "<html><head><meta charset=\"utf-8\"><title>分享送好礼</title></head>"
                + "<body><h3>分享送好礼</h3>" + RULES + "<p>推荐人：" + call.get("recommenderId") + "</p></body></html>");
    }

    private static final String RULES = "<p>1.新用户注册登录本应用，并下单进场停车，则推荐人可获得5元现金积分奖励；<br />"
            + "2.推荐人奖励可在【我的积分】中查看；<br />3.每张订单仅限使用一张代金券，优惠券不找零。</p>";

    /** MEMBER_MODIFY and AppMember-saveHeadimg: whichever of Headimg (Base64), Uname, Phone + Code, Car_id is sent. */
    private static Object modify(Backend.Call call) {
        Backend.Member member = call.member();
        if (member == null) {
            return result(0, "用户名或密码错误", null);
        }
        String phone = call.get("Phone");
        if (phone != null) {
            if (Backend.byPhone(phone) != null) {
                return result(0, "该手机号已注册", null);
            }
            if (!AccountApi.useCode(phone, "3", call.get("Code"))) {
                return result(0, "验证码错误", null);
            }
            member.Phone = phone;
        }
        if (call.get("Headimg") != null) {
            member.Headimg = Backend.saveImage(Base64.getMimeDecoder().decode(call.get("Headimg")), "png");
        }
        if (call.get("Uname") != null) {
            member.Uname = call.get("Uname");
        }
        if (call.get("Car_id") != null) {
            member.Car_id = call.get("Car_id");
        }
        return result(SUCCESS_CODE, "修改成功", call.get("Headimg") != null ? member.Headimg : null);
    }

    private static Object modifyPassword(Backend.Call call) {
        Backend.Member member = Backend.byId(call.get("Uid"));
        if (member == null) {
            return result(0, "用户不存在", null);
        }
        if (!member.Pwd.equalsIgnoreCase(call.get("Oldpwd"))) {
            return result(0, "原密码错误", null);
        }
        String pwd = call.get("Newpwd");
        if (pwd == null || pwd.isEmpty() || !pwd.equalsIgnoreCase(call.get("Repwd"))) {
            return result(0, "两次密码不一致", null);
        }
        member.Pwd = pwd;
        return result(SUCCESS_CODE, "密码修改成功", null);
    }

    private static Object feedback(Backend.Call call) {
        Backend.Member member = call.member();
        if (member == null) {
            return result(0, "用户名或密码错误", null);
        }
        String content = call.get("Content");
        if (content == null || content.trim().isEmpty()) {
            return result(0, "请输入反馈内容", null);
        }
        feedback.computeIfAbsent(member.Id, k -> new ArrayList<>()).add(content);
        return result(SUCCESS_CODE, "提交成功", null);
    }

    /** The member's own messages and those to everyone (Type "2") since the member last deleted, newest first;
     *  an empty page answers null data, as the list screen expects. */
    private static Object messageList(Backend.Call call) {
        Backend.Member member = call.member();
        if (member == null) {
            return result(0, "用户名或密码错误", null);
        }
        long clearedAt = messagesClearedAt.getOrDefault(member.Id, 0L);
        List<Backend.Message> mine = new ArrayList<>();
        for (Backend.Message m : Backend.messages) {
            if (member.Id.equals(m.Uid) || "2".equals(m.Type) && Long.parseLong(m.Time) > clearedAt) {
                mine.add(0, m);
            }
        }
        List<Backend.Message> page = StationApi.page(mine, call.get("page"), call.get("pagesize"), mine.size());
        return result(SUCCESS_CODE, "", page.isEmpty() ? null : page);
    }

    private static Object messageDelete(Backend.Call call) {
        Backend.Member member = call.member();
        if (member == null) {
            return result(0, "用户名或密码错误", null);
        }
        Backend.messages.removeIf(m -> member.Id.equals(m.Uid));
        messagesClearedAt.put(member.Id, System.currentTimeMillis() / 1000);
        return result(SUCCESS_CODE, "删除成功", null);
    }

    /** state 0 unused, 1 used, 2 expired (end date before today and not used). */
    private static Object couponList(Backend.Call call) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<Coupon> matching = new ArrayList<>();
        for (Coupon c : list(coupons, call.get("memberid"))) {
            int state = c.used ? 1 : c.endtime.compareTo(today) < 0 ? 2 : 0;
            if (String.valueOf(state).equals(call.get("state"))) {
                matching.add(c);
            }
        }
        return result(SUCCESS_CODE2, "", StationApi.page(matching, call.get("page"), call.get("pagesize"), matching.size()));
    }

    private static Object couponTips(Backend.Call call) {
        for (Coupon c : list(coupons, call.get("memberid"))) {
            c.fresh = false;
        }
        return result(SUCCESS_CODE2, "", null);
    }

    private static Object integralList(Backend.Call call) {
        List<Integral> newest = new ArrayList<>(list(integrals, call.get("member_id")));
        Collections.reverse(newest);
        Map<String, Object> data = new HashMap<>();
        data.put("integral_sum", OrderApi.integralSum(call.get("member_id")));
        data.put("integralMemberList", StationApi.page(newest, call.get("page"), call.get("pagesize"), newest.size()));
        return result(SUCCESS_CODE2, "", data);
    }

    private static Object orderList(Backend.Call call) {
        List<Order> matching = new ArrayList<>();
        for (Order o : list(orders, call.get("memberId"))) {
            if (String.valueOf(o.type).equals(call.get("type"))) {
                matching.add(0, o);
            }
        }
        return result(SUCCESS_CODE2, "", StationApi.page(matching, call.get("currentPage"), call.get("pageSize"), matching.size()));
    }

    static <T> List<T> list(Map<String, List<T>> byMember, String memberId) {
        return byMember.computeIfAbsent(String.valueOf(memberId), k -> new ArrayList<>());
    }
}
