// Stand-in server: messages (summary, and the lists by Constants.Messget_type_*: 500 logistics, 30 notifications,
// 10 interactions), a user's home page (profile, posts, fans, follows, who praised a post, deleting own posts),
// collected articles, content-partner applications (person / company) and their status, the join-home goods.
//
// Each user's inbox is on the user: "messages" [{messageType, read "0"/"1", createTime ms, ...the list bean's fields}];
// other parts put messages there with MessageEndpoints.send (e.g. orders: a 500 message when an order ships).
// Notifications come from messages.json, delivered into each inbox on first use. Interactions are the inbox's plus
// those computed from the community's state: praise of the user's posts (server.seed "topics", "praisedBy") and
// followers (users' "follows"). A content-partner application is kept on the user as "partner".
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.lansatec.server.OrderEndpoints.str;

class MessageEndpoints {
    private static final List<String> TYPES = Arrays.asList("500", "30", "10");
    private static final String[] TITLES = {"物流助手", "通知", "互动消息"};
    private static final String[] PROFILE = {"userName", "headPortraitUrl", "backGroundImg", "personalityName",
            "homeTownProvince", "homeTownCity", "homeTownCounty"};

    private final ShopServer server;
    private final JsonObject seed;
    private final JsonArray posts;
    /** Computed interactions ("owner|kind|..."): when first seen, and which ones their owner has read. */
    private final Map<String, Long> firstSeen = new HashMap<>();
    private final Set<String> read = new HashSet<>();

    private MessageEndpoints(ShopServer server) {
        this.server = server;
        seed = server.load("messages.json");
        posts = server.seed.getAsJsonArray("topics");
    }

    static void register(final ShopServer server, final HomeEndpoints home) {
        final MessageEndpoints m = new MessageEndpoints(server);

        // 我的消息：物流、通知、互动三类及各自未读数
        server.on("article/queryMessageMain", call -> {
            JsonObject me = call.user();
            JsonArray list = new JsonArray();
            for (int i = 0; i < TYPES.size(); i++) {
                int unread = 0;
                for (JsonObject msg : m.inbox(me, TYPES.get(i))) if (!"1".equals(str(msg, "read"))) unread++;
                if ("10".equals(TYPES.get(i))) {
                    Set<String> unseen = new HashSet<>();
                    m.computed(me, unseen);
                    unread += unseen.size();
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("messageType", TYPES.get(i));
                bean.addProperty("messageTitle", TITLES[i]);
                bean.addProperty("messageNum", String.valueOf(unread));
                list.add(bean);
            }
            return list;
        });
        // 某类消息（新的在前），读过即为已读
        server.on("user/queryMessageByType", call -> {
            JsonObject me = call.user();
            String type = call.str("messageType");
            if (!TYPES.contains(type)) throw new ShopServer.ApiException("01", "消息类型错误");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject msg : m.inbox(me, type)) {
                msg.addProperty("read", "1");
                JsonObject bean = msg.deepCopy();
                bean.remove("read");
                bean.addProperty("time", num(msg, "createTime"));
                list.add(bean);
            }
            if ("10".equals(type)) {
                Set<String> unseen = new HashSet<>();
                list.addAll(m.computed(me, unseen));
                m.read.addAll(unseen);
            }
            Collections.sort(list, (a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            for (JsonObject bean : list) bean.addProperty("createDate", format(bean.remove("time").getAsLong()));
            return list;
        });

        // 他人主页：资料、动态/粉丝/关注数，以及我是否关注（concertStatus 0 已关注 / 1 未关注）
        server.on("user/getOtherUserInfo", call -> {
            JsonObject me = call.user();
            JsonObject other = m.profile(call.str("otherUserId"));
            JsonObject info = new JsonObject();
            for (String field : PROFILE) info.addProperty(field, str(other, field));
            String sex = str(other, "sex");
            info.addProperty("sex", "0".equals(sex) ? "男" : "1".equals(sex) ? "女" : sex);
            counts(server, other, info);
            info.addProperty("concertStatus", following(me, str(other, "userId")) ? "0" : "1");
            return info;
        });
        // 主页动态（otherUserId 为空即本人），新的在前，分页
        server.on("article/queryMyTrends", call -> {
            JsonObject me = call.user();
            JsonObject subject = m.subject(call, me);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject post : m.posts()) if (str(subject, "userId").equals(str(post, "userId"))) mine.add(post);
            Collections.sort(mine, (a, b) -> Long.compare(num(b, "trendCreateTime"), num(a, "trendCreateTime")));
            JsonArray trends = new JsonArray();
            for (JsonObject post : HomeEndpoints.page(mine, call)) trends.add(m.postView(post, subject, me));
            JsonObject data = new JsonObject();
            data.add("trends", trends);
            return data;
        });
        server.on("article/deleteTrends", call -> {
            String myId = str(call.user(), "userId");
            JsonElement ids = call.data.get("trendsIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new ShopServer.ApiException("01", "请选择要删除的动态");
            }
            List<JsonObject> doomed = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject post = m.post(id.getAsString());
                if (!myId.equals(str(post, "userId"))) throw new ShopServer.ApiException("01", "只能删除自己的动态");
                doomed.add(post);
            }
            for (JsonObject post : doomed) m.posts.remove(post);
            return null;
        });
        server.on("user/queryMyFans", call -> {
            JsonObject me = call.user();
            String id = str(m.subject(call, me), "userId");
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject u : server.users) if (following(u, id)) fans.add(person(u, me));
            return HomeEndpoints.page(fans, call);
        });
        server.on("user/queryMyFollow", call -> {
            JsonObject me = call.user();
            JsonObject subject = m.subject(call, me);
            List<JsonObject> list = new ArrayList<>();
            if (subject.has("follows")) {
                for (JsonElement id : subject.getAsJsonArray("follows")) {
                    JsonObject u = m.find(id.getAsString());
                    if (u != null) list.add(person(u, me));
                }
            }
            return HomeEndpoints.page(list, call);
        });
        // 赞了这条动态的人
        server.on("user/getAllPraise", call -> {
            JsonObject me = call.user();
            JsonObject post = m.post(call.str("trendsId"));
            JsonArray list = new JsonArray();
            if (post.has("praisedBy")) {
                for (JsonElement id : post.getAsJsonArray("praisedBy")) {
                    JsonObject u = m.find(id.getAsString());
                    if (u != null) list.add(person(u, me));
                }
            }
            return list;
        });

        // 我收藏的文章（收藏由首页部分记录），分页
        server.on("article/queryCollectArticle", call -> {
            JsonObject me = call.user();
            Set<String> ids = home.collects.get(str(me, "userId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : home.articles) {
                if (ids != null && ids.contains(str(a, "id"))) list.add(home.articleOut(a, me));
            }
            JsonObject data = new JsonObject();
            data.addProperty("collectAmt", String.valueOf(list.size()));
            data.add("articleList", HomeEndpoints.toArray(HomeEndpoints.page(list, call)));
            return data;
        });

        // 内容合伙人：3 未申请，0 个人审核中，4 企业审核中，1 未通过（可重新申请），2 已通过
        server.on("spokesPartner/querySpokerStatus", call -> {
            JsonObject partner = call.user().getAsJsonObject("partner");
            JsonObject status = new JsonObject();
            status.addProperty("applicationStatus", partner == null ? "3" : str(partner, "applicationStatus"));
            status.addProperty("failedCause", partner == null ? "" : str(partner, "failedCause"));
            return status;
        });
        server.on("spokesPartner/becomePersonalPartner", call -> {
            JsonObject me = call.user();
            if (call.str("positive").isEmpty() || call.str("opposite").isEmpty()) {
                throw new ShopServer.ApiException("01", "请上传身份证正反面照片");
            }
            if (call.str("wechatNumber").trim().isEmpty()) throw new ShopServer.ApiException("01", "请输入手机号码");
            apply(me, "0", call);
            return null;
        });
        server.on("spokesPartner/becomePartner", call -> {
            JsonObject me = call.user();
            if (call.str("businessLicense").isEmpty()) throw new ShopServer.ApiException("01", "请上传营业执照");
            apply(me, "4", call);
            return null;
        });

        // 家乡代言人（dividedType 4）可代言的商品：分成比例来自 messages.json，每单可提 = 现价 × 比例
        server.on("spokesPartner/advocateProducts", call -> {
            JsonObject me = call.user();
            if (!"4".equals(str(me, "dividedType"))) throw new ShopServer.ApiException("01", "您还不是家乡代言人");
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : m.seed.getAsJsonObject("advocate").entrySet()) {
                JsonObject goods = home.goods(e.getKey());
                BigDecimal ratio = new BigDecimal(e.getValue().getAsString());
                JsonObject bean = new JsonObject();
                for (String f : new String[]{"id", "photoUrl", "productNotice", "orderAmount", "saleVolumn"}) {
                    bean.addProperty(f, str(goods, f));
                }
                bean.addProperty("dividedRatio", ratio.movePointRight(2).stripTrailingZeros().toPlainString() + "%");
                bean.addProperty("mentionable", new BigDecimal(str(goods, "orderAmount")).multiply(ratio)
                        .setScale(2, RoundingMode.HALF_UP).toPlainString());
                list.add(bean);
            }
            return HomeEndpoints.page(list, call);
        });
    }

    /** Puts a message into the user's inbox (fields as the list's bean reads them; createTime defaults to now). */
    static void send(JsonObject user, String messageType, JsonObject message) {
        if (!user.has("messages")) user.add("messages", new JsonArray());
        message.addProperty("messageType", messageType);
        message.addProperty("read", "0");
        if (!message.has("createTime")) message.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        user.getAsJsonArray("messages").add(message);
    }

    /** Adds a user's followNum, fansNum, trendsNum and dividedType to a user-info answer, and returns that answer. */
    static JsonObject counts(ShopServer server, JsonObject user, JsonObject info) {
        String id = str(user, "userId");
        int fans = 0, trends = 0;
        for (JsonObject u : server.users) if (following(u, id)) fans++;
        for (JsonElement post : server.seed.getAsJsonArray("topics")) {
            if (id.equals(str(post.getAsJsonObject(), "userId"))) trends++;
        }
        info.addProperty("followNum", String.valueOf(user.has("follows") ? user.getAsJsonArray("follows").size() : 0));
        info.addProperty("fansNum", String.valueOf(fans));
        info.addProperty("trendsNum", String.valueOf(trends));
        info.addProperty("dividedType", str(user, "dividedType"));
        return info;
    }

    /** The user's inbox messages of one type, newest first; notifications are delivered on first use. */
    private List<JsonObject> inbox(JsonObject user, String type) {
        if (!user.has("noticesDelivered")) {
            user.addProperty("noticesDelivered", "1");
            for (JsonElement notice : seed.getAsJsonArray("notices")) send(user, "30", notice.getAsJsonObject().deepCopy());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("messages")) {
            if (type.equals(str(e.getAsJsonObject(), "messageType"))) list.add(0, e.getAsJsonObject());
        }
        return list;
    }

    /** Interactions from the community's state: one per praised post of the user (its praisers), one per follower. */
    private List<JsonObject> computed(JsonObject me, Set<String> unseen) {
        String myId = str(me, "userId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject post : posts()) {
            if (!myId.equals(str(post, "userId")) || !post.has("praisedBy")) continue;
            JsonArray users = new JsonArray();
            long latest = 0;
            for (JsonElement id : post.getAsJsonArray("praisedBy")) {
                JsonObject u = find(id.getAsString());
                if (u == null || myId.equals(id.getAsString())) continue;
                latest = Math.max(latest, seen(myId + "|100|" + str(post, "trendsId") + "|" + id.getAsString(), unseen));
                JsonObject user = new JsonObject();
                user.addProperty("userName", str(u, "userName"));
                user.addProperty("portraitUrl", str(u, "headPortraitUrl"));
                user.addProperty("sourceId", str(post, "trendsId"));
                JsonArray newestFirst = new JsonArray();
                newestFirst.add(user);
                newestFirst.addAll(users);
                users = newestFirst;
            }
            if (users.size() == 0) continue;
            JsonObject bean = new JsonObject();
            bean.addProperty("msgType", "100");
            bean.addProperty("sourceId", str(post, "trendsId"));
            bean.addProperty("trendsImgUrl", firstImage(post));
            bean.addProperty("praiseNum", String.valueOf(users.size()));
            bean.add("userInfoList", users);
            bean.addProperty("time", latest);
            list.add(bean);
        }
        for (JsonObject u : server.users) {
            if (!following(u, myId)) continue;
            long time = seen(myId + "|230|" + str(u, "userId"), unseen);
            JsonObject bean = person(u, me);
            bean.addProperty("msgType", "230");
            bean.addProperty("followedUserId", myId);
            bean.addProperty("time", time);
            list.add(bean);
        }
        return list;
    }

    private long seen(String key, Set<String> unseen) {
        Long time = firstSeen.get(key);
        if (time == null) firstSeen.put(key, time = System.currentTimeMillis());
        if (!read.contains(key)) unseen.add(key);
        return time;
    }

    /** A post as the home page's TopicBean reads it, with this user's praise state. */
    private JsonObject postView(JsonObject post, JsonObject author, JsonObject me) {
        JsonObject view = post.deepCopy();
        view.remove("praisedBy");
        boolean praised = post.has("praisedBy") && post.getAsJsonArray("praisedBy").contains(me.get("userId"));
        view.addProperty("praiseStatus", praised ? "1" : "0");
        if (!str(author, "userName").isEmpty()) view.addProperty("userName", str(author, "userName"));
        view.addProperty("imgUrl", str(author, "headPortraitUrl"));
        view.addProperty("praise", String.valueOf(num(post, "praise")));
        JsonObject discussed = server.community.postView(post, me);
        view.add("discussNum", discussed.get("discussNum"));
        view.addProperty("trendCreateTime", format(num(post, "trendCreateTime")));
        if (!view.has("trendsImageUrl") || !view.get("trendsImageUrl").isJsonArray()) view.add("trendsImageUrl", new JsonArray());
        view.add("hotDiscuss", discussed.get("hotDiscuss"));
        return view;
    }

    private static String firstImage(JsonObject post) {
        JsonElement images = post.get("trendsImageUrl");
        return images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0
                ? images.getAsJsonArray().get(0).getAsString() : "";
    }

    /** A person as FansBean reads it; concernStatus "1" when the asking user follows them. */
    private static JsonObject person(JsonObject u, JsonObject me) {
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", str(u, "userId"));
        bean.addProperty("userName", str(u, "userName"));
        bean.addProperty("portraitUrl", str(u, "headPortraitUrl"));
        bean.addProperty("personalityName", str(u, "personalityName"));
        bean.addProperty("concernStatus", following(me, str(u, "userId")) ? "1" : "0");
        return bean;
    }

    private static void apply(JsonObject me, String status, ShopServer.Call call) throws ShopServer.ApiException {
        JsonObject old = me.getAsJsonObject("partner");
        if (old != null && !"1".equals(str(old, "applicationStatus"))) {
            throw new ShopServer.ApiException("01", "2".equals(str(old, "applicationStatus")) ? "您已是内容合伙人" : "您的申请正在审核中");
        }
        JsonObject partner = call.data.deepCopy();
        partner.addProperty("applicationStatus", status);
        partner.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        me.add("partner", partner);
    }

    /** The user a home-page call is about: otherUserId, or the caller when it is empty. */
    private JsonObject subject(ShopServer.Call call, JsonObject me) throws ShopServer.ApiException {
        return call.str("otherUserId").isEmpty() ? me : profile(call.str("otherUserId"));
    }

    private JsonObject profile(String userId) throws ShopServer.ApiException {
        JsonObject u = find(userId);
        if (u == null) throw new ShopServer.ApiException("01", "用户不存在");
        return u;
    }

    /** A registered user, or a post author known only from the posts (the seed's editors); null if none. */
    private JsonObject find(String userId) {
        for (JsonObject u : server.users) if (userId.equals(str(u, "userId"))) return u;
        for (JsonObject post : posts()) {
            if (userId.equals(str(post, "userId"))) {
                JsonObject author = new JsonObject();
                author.addProperty("userId", userId);
                author.addProperty("userName", str(post, "userName"));
                return author;
            }
        }
        return null;
    }

    private JsonObject post(String trendsId) throws ShopServer.ApiException {
        for (JsonObject post : posts()) if (trendsId.equals(str(post, "trendsId"))) return post;
        throw new ShopServer.ApiException("01", "动态不存在");
    }

    private List<JsonObject> posts() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : posts) list.add(e.getAsJsonObject());
        return list;
    }

    private static boolean following(JsonObject user, String userId) {
        return user.has("follows") && user.getAsJsonArray("follows").contains(new JsonPrimitive(userId));
    }

    static long num(JsonObject o, String name) {
        try {
            return Long.parseLong(str(o, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
