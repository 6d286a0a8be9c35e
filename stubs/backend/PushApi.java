/*
 * Stand-in server, push: the details of a pushed message (Api.PUSHMSG_DETAILS, Volley, Uid + Pwd in the query)
 * and the promotions the home screen pops up (Api.GET_PROMOTION_LIST).
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.SUCCESS_CODE;
import static backend.Backend.SUCCESS_CODE2;
import static backend.Backend.result;

public class PushApi {

    public static class Promotion {
        public String img;
    }

    /** Promotions running now. */
    public static final List<Promotion> promotions = new ArrayList<>();

    static void routes() {
        promotions.addAll(Backend.<List<Promotion>>seed("promotions", new TypeToken<List<Promotion>>() {}.getType()));
        Backend.route("/app/pushmsg/details", PushApi::details);
        Backend.route("/app/promotion/list", call -> result(SUCCESS_CODE2, "", promotions));
    }

    /** Type 2 (to everyone) is found by its Time, other types by Push_id among the member's messages and those to everyone. */
    private static Object details(Backend.Call call) {
        Backend.Member member = call.member();
        if (member == null) {
            return result(0, "用户信息错误，请重新登录", null);
        }
        String type = call.get("Type");
        for (Backend.Message message : Backend.messages) {
            boolean found = "2".equals(type)
                    ? "2".equals(message.Type) && message.Time.equals(call.get("Time"))
                    : message.Id.equals(call.get("Push_id")) && (member.Id.equals(message.Uid) || "2".equals(message.Type));
            if (found) {
                return result(SUCCESS_CODE, "", message);
            }
        }
        return result(0, "消息不存在", null);
    }
}
