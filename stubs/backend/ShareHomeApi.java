/*
 * Stand-in server, shared parking, the module's home (on ShareParkingApi's state and sessions): the role's
 * messages, made from the state of my spaces, cars and orders, with their unread count and read marks; my balance
 * and whether I may ask to unlock booking; my name, phone and payout account; the service centre's hotline by role;
 * my orders by role with their filters; whether I have an overtime order still to pay.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.ShareParkingApi.Car;
import backend.ShareParkingApi.Carport;
import backend.ShareParkingApi.Order;

import static backend.Backend.model;
import static backend.ShareParkingApi.OK;

public class ShareHomeApi {

    /** The service centre's hotline by role ("1" car owner, "2" space owner, "3" monitor). */
    static Map<String, String> hotlines;
    /** Message ids, by member, type and subject; stable across calls. */
    private static final Map<String, Integer> messageIds = new HashMap<>();
    /** Read messages, as member + ":" + id. */
    public static final Set<String> read = new HashSet<>();

    static void routes() {
        hotlines = Backend.seed("hotlines", new TypeToken<Map<String, String>>() {}.getType());
        ShareParkingApi.route("message/getMyMessage", (call, me) -> model(OK, "", messages(me, call.get("roleId"))));
        ShareParkingApi.route("message/myDynamic", (call, me) -> {
            List<Map<String, Object>> list = messages(me, call.get("roleId"));
            return model(OK, "", list.subList(0, Math.min(5, list.size())));
        });
        ShareParkingApi.route("message/getMessageCount", (call, me) -> {
            int count = 0;
            for (Map<String, Object> message : messages(me, call.get("roleId"))) {
                if (!read.contains(me + ":" + message.get("id"))) count++;
            }
            return model(OK, "", count);
        });
        ShareParkingApi.route("message/read", (call, me) -> {
            read.add(me + ":" + call.get("id"));
            return model(OK, "", null);
        });
        ShareParkingApi.route("my/accountBalance", (call, me) -> {
            Map<String, Object> balance = new LinkedHashMap<>();
            balance.put("money", ShareParkingApi.money(ShareParkingApi.balances.getOrDefault(me, 0.0)));
            balance.put("xyf", ShareParkingApi.mayAskToUnlock(me) ? "0" : "1");
            return model(OK, "", balance);
        });
        ShareParkingApi.route("my/getAppUser", (call, me) -> {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("name", Backend.byId(me).Uname);
            user.put("mobile", Backend.byId(me).Phone);
            user.put("alipayAccount", OwnerApi.account(me).alipayAccount);
            user.put("realnameAlipay", OwnerApi.account(me).realnameAlipay);
            return model(OK, "", user);
        });
        ShareParkingApi.route("service_center/get_server_center", (call, me) ->
                model(OK, "", hotlines.getOrDefault(call.get("roleId"), hotlines.get("1"))));
        ShareParkingApi.route("order/list", ShareHomeApi::orders);
        ShareParkingApi.route("order/isExistTimeoutOrder", (call, me) -> {
            boolean exists = false;
            for (Order o : ShareParkingApi.orders) {
                exists |= me.equals(o.userId) && ShareParkingApi.status(o) == 3;
            }
            return model(OK, "", exists);
        });
    }

    /** My orders, newest first: made by me (roleType 1), on my spaces (2), or either (3); by lease type and times. */
    private static Object orders(Backend.Call call, String me) {
        String role = call.get("roleType"), type = call.get("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : ShareParkingApi.orders) {
            boolean renter = me.equals(o.userId), owner = me.equals(ShareParkingApi.owner(o));
            if (!("1".equals(role) ? renter : "2".equals(role) ? owner : renter || owner)
                    || type != null && !type.equals(String.valueOf(ShareParkingApi.lease(o).leaseType))
                    || call.get("beginTime") != null && ShareParkingApi.time(o.beginTime) < ShareParkingApi.time(call.get("beginTime"))
                    || call.get("endTime") != null && ShareParkingApi.time(o.endTime) > ShareParkingApi.time(call.get("endTime"))) {
                continue;
            }
            list.add(0, ShareParkingApi.details(o));
        }
        return model(OK, "", list);
    }

    /**
     * The role's messages, newest subjects first: for a car owner, my orders that ended or ran over time and my cars'
     * review; for a space owner, the orders on my spaces (leased, ended, over time) and my spaces' review.
     */
    public static List<Map<String, Object>> messages(String me, String role) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = ShareParkingApi.orders.size() - 1; i >= 0; i--) {
            Order o = ShareParkingApi.orders.get(i);
            int status = ShareParkingApi.status(o);
            boolean mine = "1".equals(role) ? me.equals(o.userId) : "2".equals(role) && me.equals(ShareParkingApi.owner(o));
            if (!mine) continue;
            if (status == 4) message(list, me, 6, o.id, "订单" + o.orderNumber + "已结束");
            if (status == 3) message(list, me, 7, o.id, "订单" + o.orderNumber + "已超时");
            if ("2".equals(role) && status != 0) {
                String number = ShareParkingApi.carport(ShareParkingApi.lease(o).carportId).carportNumber;
                message(list, me, 5, o.id, "车位" + number + "已被租赁：" + o.beginTime + " 至 " + o.endTime);
            }
        }
        if ("1".equals(role)) {
            for (Car car : ShareParkingApi.cars) {
                if (me.equals(car.ownerId) && car.status != 1) message(list, me, car.status == 2 ? 3 : 4, car.id, "车辆" + car.carNumber);
            }
        } else if ("2".equals(role)) {
            for (Carport c : ShareParkingApi.carports) {
                if (me.equals(c.ownerId) && c.status != 1) message(list, me, c.status == 2 ? 1 : 2, c.id, "车位" + c.carportNumber);
            }
        }
        return list;
    }

    private static void message(List<Map<String, Object>> list, String me, int type, int subject, String content) {
        String key = me + ":" + type + ":" + subject;
        if (!messageIds.containsKey(key)) messageIds.put(key, messageIds.size() + 1);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", messageIds.get(key));
        message.put("type", type);
        message.put("content", content);
        list.add(message);
    }
}
