// Stand-in server: the community endpoints (posts of the types 1 dynamic / 2 topic / 3 recommendation, comments and
// replies, praise, follow, publishing). The posts live in the seed's "topics" array (plus community.json's), so other
// parts can read them there; each user's follows are kept on the user ("follows": user ids).
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static com.lansatec.server.MessageEndpoints.num;

class CommunityEndpoints {

    private final ShopServer server;
    private final JsonArray posts;
    private final JsonObject themes;
    /** Comments: top-level ones have no "rootId"; replies carry the id of the comment they are under. */
    private final List<JsonObject> discuss = new ArrayList<>();
    private final JsonArray banner = new JsonArray();

    private CommunityEndpoints(ShopServer server) {
        this.server = server;
        JsonObject seed = server.load("community.json");
        posts = server.seed.getAsJsonArray("topics");
        posts.addAll(seed.getAsJsonArray("posts"));
        themes = seed.getAsJsonObject("themes");
        for (JsonElement e : seed.getAsJsonArray("discuss")) newDiscuss(e.getAsJsonObject().deepCopy());
        JsonArray articles = server.catalogue.getAsJsonArray("articles");
        if (articles != null) {
            for (int i = 0; i < articles.size() && i < 3; i++) banner.add(articles.get(i));
        }
    }

    static CommunityEndpoints register(final ShopServer server) {
        final CommunityEndpoints c = new CommunityEndpoints(server);

        // 最热话题：阅读量最高的动态
        server.on("article/queryTopicInfoLimit1", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                JsonObject hottest = null;
                for (JsonElement e : c.posts) {
                    JsonObject post = e.getAsJsonObject();
                    if (hottest == null || num(post, "readingVolume") > num(hottest, "readingVolume")) hottest = post;
                }
                return hottest == null ? null : c.postView(hottest, c.me(call));
            }
        });
        // 社区首页：banner 文章、阅读量最高的三个话题、全部动态（新的在前，分页）
        server.on("article/queryTodayHome", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                JsonObject me = c.me(call);
                List<JsonObject> topics = c.postsOfType("2");
                Collections.sort(topics, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Long.compare(num(b, "readingVolume"), num(a, "readingVolume"));
                    }
                });
                JsonArray topicList = new JsonArray();
                for (int i = 0; i < topics.size() && i < 3; i++) topicList.add(c.postView(topics.get(i), me));
                JsonObject answer = new JsonObject();
                answer.add("articleCustomList", c.banner);
                answer.add("topicList", topicList);
                answer.add("trendsInfoList", c.page(c.postsOfType(null), call, me));
                return answer;
            }
        });
        // 某一类的动态列表（话题 / 种草 ...）及其主题
        server.on("article/queryTopicTrendsInfo", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                String type = call.str("trendsType");
                List<JsonObject> list = c.postsOfType(type);
                long reading = 0;
                int discussNum = 0;
                for (JsonObject post : list) {
                    reading += num(post, "readingVolume");
                    discussNum += c.discussOf(post.get("trendsId").getAsString()).size();
                }
                JsonObject theme = c.themes.getAsJsonObject(type);
                JsonObject answer = theme == null ? new JsonObject() : theme.deepCopy();
                answer.addProperty("readingNum", String.valueOf(reading));
                answer.addProperty("discussNum", String.valueOf(discussNum));
                answer.add("trendsCustomInfoList", c.page(list, call, c.me(call)));
                return answer;
            }
        });
        // 动态详情：动态与它的评论（新的在前），每条评论带它的回复；阅读量加一
        server.on("article/queryTrendsDetail", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject post = c.post(call.str("trendsId"));
                post.addProperty("readingVolume", String.valueOf(num(post, "readingVolume") + 1));
                JsonObject me = c.me(call);
                JsonArray list = new JsonArray();
                List<JsonObject> top = c.topLevel(post.get("trendsId").getAsString());
                Collections.reverse(top);
                for (JsonObject d : top) list.add(c.discussView(d, me, "1", "0", true));
                JsonObject answer = new JsonObject();
                answer.add("trends", c.postView(post, me));
                answer.add("discuss", list);
                return answer;
            }
        });
        server.on("article/updateTrendsIdPraise", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject post = c.post(call.str("trendsId"));
                if (!praise(post, call.user(), true)) throw new ShopServer.ApiException("01", "您已经点过赞了");
                post.addProperty("praise", String.valueOf(num(post, "praise") + 1));
                return null;
            }
        });
        server.on("article/cancleTrendsPraise", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject post = c.post(call.str("sourceId"));
                if (!praise(post, call.user(), false)) throw new ShopServer.ApiException("01", "您还没有点赞");
                post.addProperty("praise", String.valueOf(Math.max(0, num(post, "praise") - 1)));
                return null;
            }
        });
        server.on("user/followByMe", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject me = call.user();
                String other = call.str("followUserId");
                if (other.isEmpty()) throw new ShopServer.ApiException("01", "用户不存在");
                if (other.equals(me.get("userId").getAsString())) throw new ShopServer.ApiException("01", "不能关注自己");
                JsonArray follows = follows(me);
                if (follows.contains(new JsonPrimitive(other))) throw new ShopServer.ApiException("01", "您已经关注了");
                follows.add(other);
                return null;
            }
        });
        server.on("user/cancelFollow", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                if (!follows(call.user()).remove(new JsonPrimitive(call.str("followUserId")))) {
                    throw new ShopServer.ApiException("01", "您还没有关注");
                }
                return null;
            }
        });
        // 评论详情（回复页）：这一页的 praiseStatus 以 "1" 表示未点赞、"0" 表示已点赞（回复页代码如此读）
        server.on("article/queryDiscussDetail", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return c.discussView(c.discuss(call.str("discussId")), c.me(call), "0", "1", true);
            }
        });
        server.on("article/discussPraise", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                if (!praise(c.discuss(call.str("discussId")), call.user(), true)) {
                    throw new ShopServer.ApiException("01", "您已经点过赞了");
                }
                return null;
            }
        });
        server.on("article/cancelDiscussPraise", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                if (!praise(c.discuss(call.str("discussId")), call.user(), false)) {
                    throw new ShopServer.ApiException("01", "您还没有点赞");
                }
                return null;
            }
        });
        // 评论动态 (trendsId 为动态) 或回复评论 (trendsId 为评论, 回复页); discussId 为被回复的那条
        server.on("article/addTrendsDiscuss", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject me = call.user();
                String content = call.str("discuss").trim();
                if (content.isEmpty()) throw new ShopServer.ApiException("01", "请输入评论内容");
                String trendsId = call.str("trendsId");
                String discussId = call.str("discussId");
                JsonObject target;
                String postId;
                if (c.find(trendsId) != null) {
                    postId = trendsId;
                    target = discussId.isEmpty() ? null : c.discuss(discussId);
                } else {
                    JsonObject under = c.discuss(trendsId);
                    postId = under.get("trendsId").getAsString();
                    target = discussId.isEmpty() ? under : c.discuss(discussId);
                }
                if (target != null && !postId.equals(target.get("trendsId").getAsString())) {
                    throw new ShopServer.ApiException("01", "评论不存在");
                }
                JsonObject d = new JsonObject();
                d.addProperty("trendsId", postId);
                d.addProperty("userId", me.get("userId").getAsString());
                d.addProperty("userName", me.get("userName").getAsString());
                d.addProperty("imgUrl", me.get("headPortraitUrl").getAsString());
                d.addProperty("articleDiscuss", content);
                d.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
                if (target != null) {
                    boolean reply = target.has("rootId");
                    d.addProperty("rootId", reply ? target.get("rootId").getAsString() : target.get("id").getAsString());
                    d.addProperty("responder", reply ? target.get("userName").getAsString() : "");
                }
                c.newDiscuss(d);
                return null;
            }
        });
        // 发布动态 / 话题 / 种草
        server.on("article/addTrends", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject me = call.user();
                String type = call.str("trendsType");
                if (!type.matches("[123]")) throw new ShopServer.ApiException("01", "发布类型错误");
                String word = call.str("trendsWord").trim();
                JsonArray pics = new JsonArray();
                JsonElement given = call.data.get("trendsImgUrl");
                if (given != null && given.isJsonArray()) pics = given.getAsJsonArray();
                if (word.isEmpty() && pics.size() == 0) throw new ShopServer.ApiException("01", "请输入您要发布的内容");
                int n = c.posts.size() + 1;
                while (c.find("t" + n) != null) n++;
                JsonObject post = new JsonObject();
                post.addProperty("trendsId", "t" + n);
                post.addProperty("userId", me.get("userId").getAsString());
                post.addProperty("userName", me.get("userName").getAsString());
                post.addProperty("imgUrl", me.get("headPortraitUrl").getAsString());
                post.addProperty("trendsTitle", word.length() > 20 ? word.substring(0, 20) : word);
                post.addProperty("trendsWord", word);
                post.addProperty("trendsType", type);
                post.add("trendsImageUrl", pics);
                post.addProperty("trendsImageUrlOrigin", pics.size() > 0 ? pics.get(0).getAsString() : "");
                post.addProperty("address", call.str("address"));
                post.addProperty("readingVolume", "0");
                post.addProperty("praise", "0");
                post.addProperty("trendCreateTime", String.valueOf(System.currentTimeMillis()));
                c.posts.add(post);
                return null;
            }
        });
        return c;
    }

    /** The logged-in user, or null (browsing needs no login). */
    private JsonObject me(ShopServer.Call call) {
        return server.tokens.get(call.token);
    }

    private JsonObject find(String trendsId) {
        for (JsonElement e : posts) {
            if (trendsId.equals(e.getAsJsonObject().get("trendsId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject post(String trendsId) throws ShopServer.ApiException {
        JsonObject post = find(trendsId);
        if (post == null) throw new ShopServer.ApiException("01", "动态不存在");
        return post;
    }

    private JsonObject discuss(String id) throws ShopServer.ApiException {
        for (JsonObject d : discuss) {
            if (d.get("id").getAsString().equals(id)) return d;
        }
        throw new ShopServer.ApiException("01", "评论不存在");
    }

    private void newDiscuss(JsonObject d) {
        d.addProperty("id", "d" + (discuss.size() + 1));
        discuss.add(d);
    }

    /** Posts of the type (all when null), newest first. */
    private List<JsonObject> postsOfType(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : posts) {
            JsonObject post = e.getAsJsonObject();
            if (type == null || type.equals(post.get("trendsType").getAsString())) list.add(post);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(num(b, "trendCreateTime"), num(a, "trendCreateTime"));
            }
        });
        return list;
    }

    private JsonArray page(List<JsonObject> list, ShopServer.Call call, JsonObject me) {
        JsonArray answer = new JsonArray();
        for (JsonObject post : HomeEndpoints.page(list, call)) answer.add(postView(post, me));
        return answer;
    }

    private List<JsonObject> discussOf(String trendsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : discuss) {
            if (trendsId.equals(d.get("trendsId").getAsString())) list.add(d);
        }
        return list;
    }

    /** Top-level comments of the post, oldest first. */
    private List<JsonObject> topLevel(String trendsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : discussOf(trendsId)) {
            if (!d.has("rootId")) list.add(d);
        }
        return list;
    }

    /** The post as the app's TopicBean reads it, with this user's praise and follow state. */
    JsonObject postView(JsonObject post, JsonObject me) {
        JsonObject view = post.deepCopy();
        view.remove("praisedBy");
        String id = post.get("trendsId").getAsString();
        view.addProperty("praiseStatus", praised(post, me) ? "1" : "0");
        boolean following = me != null && follows(me).contains(post.get("userId"));
        view.addProperty("concernStatus", following ? "1" : "0");
        view.addProperty("praise", String.valueOf(num(post, "praise")));
        view.addProperty("discussNum", String.valueOf(discussOf(id).size()));
        view.addProperty("trendCreateTime", time(post, "trendCreateTime"));
        if (!view.has("trendsImageUrl")) view.add("trendsImageUrl", new JsonArray());
        if (!view.has("imgUrl")) view.addProperty("imgUrl", "");
        JsonObject hot = null;
        for (JsonObject d : topLevel(id)) {
            if (hot == null || praisers(d).size() > praisers(hot).size()) hot = d;
        }
        JsonArray hotDiscuss = new JsonArray();
        if (hot != null) {
            JsonObject h = new JsonObject();
            h.addProperty("discussContent", hot.get("articleDiscuss").getAsString());
            h.addProperty("praiseNum", String.valueOf(praisers(hot).size()));
            h.addProperty("userName", hot.get("userName").getAsString());
            hotDiscuss.add(h);
        }
        view.add("hotDiscuss", hotDiscuss);
        return view;
    }

    /** A comment as the app's Discuss reads it; top-level ones carry their replies (oldest first). */
    private JsonObject discussView(JsonObject d, JsonObject me, String praisedValue, String notPraisedValue,
                                   boolean withReplies) {
        JsonObject view = d.deepCopy();
        view.remove("praisedBy");
        view.remove("rootId");
        view.addProperty("praiseStatus", praised(d, me) ? praisedValue : notPraisedValue);
        view.addProperty("praiseNum", String.valueOf(praisers(d).size()));
        view.addProperty("createTime", time(d, "createTime"));
        if (!view.has("imgUrl")) view.addProperty("imgUrl", "");
        if (withReplies && !d.has("rootId")) {
            JsonArray replies = new JsonArray();
            for (JsonObject r : discuss) {
                if (r.has("rootId") && r.get("rootId").getAsString().equals(d.get("id").getAsString())) {
                    replies.add(discussView(r, me, praisedValue, notPraisedValue, false));
                }
            }
            view.add("discussInfos", replies);
            view.addProperty("replyNum", String.valueOf(replies.size()));
        }
        return view;
    }

    private static JsonArray praisers(JsonObject o) {
        if (!o.has("praisedBy")) o.add("praisedBy", new JsonArray());
        return o.getAsJsonArray("praisedBy");
    }

    private static boolean praised(JsonObject o, JsonObject me) {
        return me != null && praisers(o).contains(me.get("userId"));
    }

    /** Adds (or removes) the user's praise; false when it was already so. */
    private static boolean praise(JsonObject o, JsonObject me, boolean add) {
        if (praised(o, me) == add) return false;
        if (add) praisers(o).add(me.get("userId"));
        else praisers(o).remove(me.get("userId"));
        return true;
    }

    private static JsonArray follows(JsonObject user) {
        if (!user.has("follows")) user.add("follows", new JsonArray());
        return user.getAsJsonArray("follows");
    }

    private static String time(JsonObject o, String name) {
        long millis = num(o, name);
        return millis == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }
}
