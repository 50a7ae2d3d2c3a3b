// Stand-in server: the Mine tab's endpoints (user info and its update, feedback, QR code and invitees, the Mine advert).
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.lansatec.server.OrderEndpoints.str;

class MineEndpoints {
    private static final String[] PROFILE = {"userName", "headPortraitUrl", "backGroundImg", "personalityName", "sex",
            "birthDate", "homeTownProvince", "homeTownCity", "homeTownCounty"};

    private final OrderEndpoints orders;

    private MineEndpoints(OrderEndpoints orders) {
        this.orders = orders;
    }

    /** Order counts on the user's page come from the orders part. */
    static void register(final ShopServer server, final OrderEndpoints orders) {
        final MineEndpoints mine = new MineEndpoints(orders);
        final JsonObject seed = server.load("mine.json");
        server.on("user/getUserInfo", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return MessageEndpoints.counts(server, call.user(), mine.info(call.user()));
            }
        });
        server.on("user/updateUserInfo", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                if (call.data.has("userName") && call.str("userName").trim().isEmpty()) {
                    throw new ShopServer.ApiException("01", "昵称不能为空");
                }
                for (String field : PROFILE) {
                    if (call.data.has(field) && !call.data.get(field).isJsonNull()) {
                        String value = call.str(field);
                        if ("sex".equals(field)) value = "男".equals(value) ? "0" : "女".equals(value) ? "1" : value;
                        user.addProperty(field, value);
                    }
                }
                return null;
            }
        });
        server.on("user/feedBack", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                String text = call.str("feedback").trim();
                if (text.isEmpty()) throw new ShopServer.ApiException("01", "请输入反馈内容");
                JsonObject feedback = new JsonObject();
                feedback.addProperty("userId", user.get("userId").getAsString());
                feedback.addProperty("feedback", text);
                feedback.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                if (!user.has("feedbacks")) user.add("feedbacks", new JsonArray());
                user.getAsJsonArray("feedbacks").add(feedback);
                return null;
            }
        });
        // 邀请二维码：二维码图片地址带上邀请人
        server.on("user/inviteFriends", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                String img = call.str("imgUrl");
                JsonObject code = new JsonObject();
                code.addProperty("imgUrl", img + (img.contains("?") ? "&" : "?") + "inviter=" + user.get("userId").getAsString());
                JsonArray list = new JsonArray();
                list.add(code);
                return list;
            }
        });
        // 我邀请的好友：inviterId 为本人的用户，分页
        server.on("user/getInviteeList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String me = call.user().get("userId").getAsString();
                List<JsonObject> invitees = new ArrayList<>();
                for (JsonObject u : server.users) {
                    if (me.equals(str(u, "inviterId"))) {
                        JsonObject bean = new JsonObject();
                        bean.addProperty("id", str(u, "userId"));
                        bean.addProperty("userName", str(u, "userName"));
                        bean.addProperty("headPortraitUrl", str(u, "headPortraitUrl"));
                        bean.addProperty("createTime", str(u, "createTime"));
                        invitees.add(bean);
                    }
                }
                return HomeEndpoints.page(invitees, call);
            }
        });
        server.on("userInfoAdvertising/getUserInfoAdvertising", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                return seed.getAsJsonArray("advertising");
            }
        });
    }

    /** The user's page: profile and counts of their orders by state. */
    private JsonObject info(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : PROFILE) info.addProperty(field, str(user, field));
        info.addProperty("newAndOldFlag", str(user, "newAndOldFlag"));
        int pay = 0, receive = 0, evaluate = 0;
        for (JsonObject order : orders.mine(str(user, "userId"))) {
            String status = str(order, "orderStatus");
            if ("待付款".equals(status)) pay++;
            else if ("待收货".equals(status)) receive++;
            else if ("待评价".equals(status)) evaluate++;
        }
        info.addProperty("watingPay", String.valueOf(pay));
        info.addProperty("receiving", String.valueOf(receive));
        info.addProperty("toBeEvaluated", String.valueOf(evaluate));
        int unread = 0;
        if (user.has("messages")) {
            for (JsonElement e : user.getAsJsonArray("messages")) {
                if (!"1".equals(str(e.getAsJsonObject(), "read"))) unread++;
            }
        }
        info.addProperty("newsNum", String.valueOf(unread));
        return info;
    }

}
