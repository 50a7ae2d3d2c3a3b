// Stand-in server: the home tab's endpoints (home page, activity goods lists, search, articles with praise, collection
// and comments, goods questions and answers, love farmers) over the goods catalogue in catalogue.json.
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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

public class HomeEndpoints {
    final ShopServer server;
    public final JsonObject catalogue;
    public final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final List<JsonObject> articles = new ArrayList<>();
    final List<JsonObject> questions = new ArrayList<>();
    /** userId -> ids of the articles the user collected. */
    public final Map<String, Set<String>> collects = new HashMap<>();
    final Map<String, Set<String>> praises = new HashMap<>();
    final Map<String, List<JsonObject>> comments = new HashMap<>();
    final Map<String, Set<String>> thanks = new HashMap<>();

    HomeEndpoints(ShopServer server) {
        this.server = server;
        catalogue = server.catalogue;
        for (JsonElement e : catalogue.getAsJsonArray("goods")) goods.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : catalogue.getAsJsonArray("articles")) articles.add(e.getAsJsonObject());
        for (JsonElement e : catalogue.getAsJsonArray("questions")) questions.add(e.getAsJsonObject());
    }

    static HomeEndpoints register(final ShopServer server) {
        final HomeEndpoints home = new HomeEndpoints(server);
        // 首页：轮播、公告、各活动专区；好货甄选按页取
        server.on("bannerManage/bannerManageAll", call -> {
            JsonObject data = new JsonObject();
            data.add("banner", home.catalogue.get("banners").deepCopy());
            data.add("messageCustomList", home.catalogue.get("messages").deepCopy());
            JsonArray activities = new JsonArray();
            for (JsonElement e : home.catalogue.getAsJsonArray("activities")) {
                JsonObject activity = home.activityOut(e.getAsJsonObject());
                String key = activity.get("activityKey").getAsString();
                List<JsonObject> list = home.activityGoods(e.getAsJsonObject(), "");
                if ("limitDiscount".equals(key)) {
                    JsonArray slots = new JsonArray();
                    for (JsonElement s : home.catalogue.getAsJsonArray("limitSlots")) {
                        JsonObject slot = s.getAsJsonObject().deepCopy();
                        slot.add("productManageList", toArray(home.activityGoods(slot, "")));
                        slots.add(slot);
                    }
                    activity.add("productManageList", slots);
                } else if ("selectionOfGoods".equals(key)) {
                    activity.add("productManageList", toArray(page(list, call)));
                } else {
                    activity.add("productManageList", toArray(list));
                }
                activities.add(activity);
            }
            data.add("activityCustomList", activities);
            JsonObject user = home.optionalUser(call);
            // 首页弹窗消息：登录用户只收到一次，收到即为已读
            if (user != null && !user.has("messageStatus")) {
                data.add("messageCustom", home.catalogue.get("messageCustom"));
                user.addProperty("messageStatus", "1");
            }
            data.addProperty("state", user == null ? "0" : "1");
            return data;
        });
        // 活动（专区）商品列表，可按城市筛选
        server.on("bannerManage/getProductByActivity", call -> {
            JsonObject activity = home.activity(call.str("categoryId"));
            JsonObject data = new JsonObject();
            data.addProperty("categoryName", activity.get("activityShowName").getAsString());
            data.addProperty("categoryImgUrl", activity.get("activityImgUrl").getAsString());
            data.add("productManageList", toArray(page(home.activityGoods(activity, call.str("cityId")), call)));
            return data;
        });
        // 按名称搜索商品
        server.on("bannerManage/queryByAreaAndName", call -> {
            String name = call.str("productName").trim();
            if (name.isEmpty()) throw new ShopServer.ApiException("01", "请输入您要搜索的内容！");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : home.goods.values()) {
                if (g.get("productNotice").getAsString().contains(name) || g.get("productDesc").getAsString().contains(name)) {
                    found.add(home.goodsOut(g));
                }
            }
            JsonObject data = new JsonObject();
            data.add("bannerManage", toArray(page(found, call)));
            return data;
        });
        // 家乡印象：全部文章
        server.on("article/queryArticleInfo", call -> home.articlesOut(home.articles, call));
        // 商品的相关文章
        server.on("bannerManage/associatedArticles", call -> {
            home.goods(call.str("productId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : home.articles) if (a.get("productId").getAsString().equals(call.str("productId"))) list.add(a);
            return home.articlesOut(list, call);
        });
        // 爱心助农：文章（更多）
        server.on("bannerManage/getLoveHelpingFarmersArticle", call -> home.articlesOut(home.loveArticles(), call));
        // 爱心助农：专区图、助农商品与前两篇文章
        server.on("bannerManage/getProductByLoveHelpingFarmers", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("categoryImgUrl", home.catalogue.getAsJsonObject("loveFarmers").get("categoryImgUrl").getAsString());
            JsonArray products = new JsonArray();
            for (JsonObject g : home.goods.values()) {
                if (!"1".equals(g.get("loveFarmers").getAsString())) continue;
                JsonObject out = home.goodsOut(g);
                out.remove("specIdList");
                products.add(out);
            }
            data.add("productManageList", products);
            List<JsonObject> love = home.loveArticles();
            JsonArray list = new JsonArray();
            for (JsonObject a : love.subList(0, Math.min(2, love.size()))) list.add(home.articleOut(a, home.optionalUser(call)));
            data.add("articleCustomList", list);
            return data;
        });
        // 文章详情
        server.on("article/queryAndriodArticleDetail", call -> {
            JsonObject article = home.article(call.str("articleId"));
            JsonObject user = home.optionalUser(call);
            JsonObject out = home.articleOut(article, user);
            JsonObject data = new JsonObject();
            data.addProperty("id", article.get("id").getAsString());
            data.addProperty("title", article.get("articleTitle").getAsString());
            data.addProperty("articleDesc", article.get("articleDesc").getAsString());
            data.addProperty("articleImgUrl", article.get("articleImageUrl").getAsString());
            data.addProperty("articleCreateTime", article.get("articleCreateTime").getAsString());
            int collectNum = 0;
            for (Set<String> ids : home.collects.values()) if (ids.contains(article.get("id").getAsString())) collectNum++;
            data.addProperty("collectNum", String.valueOf(collectNum));
            data.add("praiseNum", out.get("praiseNum"));
            data.add("praiseStatus", out.get("praiseStatus"));
            data.add("collectStatus", out.get("collectStatus"));
            data.addProperty("murl", home.page(article));
            return data;
        });
        // 文章评论
        server.on("article/addArticleIdDiscuss", call -> {
            JsonObject user = call.user();
            JsonObject article = home.article(call.str("articleId"));
            String discuss = call.str("discuss").trim();
            if (discuss.isEmpty()) throw new ShopServer.ApiException("01", "请输入评论!");
            JsonObject comment = new JsonObject();
            comment.addProperty("userName", user.get("userName").getAsString());
            comment.addProperty("discuss", discuss);
            comment.addProperty("createDate", String.valueOf(System.currentTimeMillis()));
            home.list(home.comments, article.get("id").getAsString()).add(comment);
            return null;
        });
        // 文章点赞 / 取消点赞
        server.on("article/updateArticlePraise", call -> {
            String userId = call.user().get("userId").getAsString();
            String id = home.article(call.str("articleId")).get("id").getAsString();
            if (!home.set(home.praises, id).add(userId)) throw new ShopServer.ApiException("01", "已点赞");
            return null;
        });
        server.on("article/cancleArticlePraise", call -> {
            String userId = call.user().get("userId").getAsString();
            String id = home.article(call.str("articleId")).get("id").getAsString();
            if (!home.set(home.praises, id).remove(userId)) throw new ShopServer.ApiException("01", "尚未点赞");
            return null;
        });
        // 文章收藏 / 取消收藏（可一次取消多篇）
        server.on("article/addCollect", call -> {
            String userId = call.user().get("userId").getAsString();
            String id = home.article(call.str("articleId")).get("id").getAsString();
            if (!home.set(home.collects, userId).add(id)) throw new ShopServer.ApiException("01", "已收藏");
            return null;
        });
        server.on("article/deleteCollect", call -> {
            Set<String> mine = home.set(home.collects, call.user().get("userId").getAsString());
            boolean removed = false;
            JsonElement ids = call.data.get("articleIdsList");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) removed |= mine.remove(id.getAsString());
            if (!removed) throw new ShopServer.ApiException("01", "尚未收藏");
            return null;
        });
        // 问大家：商品的问题列表（新问题在前），每个带第一条回答
        server.on("bannerManage/getAskAllListResponse", call -> {
            JsonObject product = home.goods(call.str("productId"));
            JsonArray list = new JsonArray();
            for (JsonObject q : home.questions) {
                if (!q.get("productId").getAsString().equals(call.str("productId"))) continue;
                JsonArray answers = q.getAsJsonArray("answers");
                JsonObject item = new JsonObject();
                item.addProperty("askAllId", q.get("askAllId").getAsString());
                item.addProperty("askAllContent", q.get("askAllContent").getAsString());
                item.addProperty("answerNum", String.valueOf(answers.size()));
                JsonObject first = new JsonObject();
                first.addProperty("answerContent", answers.size() == 0 ? "" : answers.get(0).getAsJsonObject().get("answerContent").getAsString());
                first.addProperty("createDate", answers.size() == 0 ? "" : answers.get(0).getAsJsonObject().get("createDate").getAsString());
                item.add("answerRequestList", first);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("askAllList", list);
            data.add("productManage", home.goodsOut(product));
            return data;
        });
        // 快速提问的常用问题
        server.on("bannerManage/queryQuickQuestion", call -> home.catalogue.get("quickQuestions").deepCopy());
        // 提问
        server.on("bannerManage/askQuestions", call -> {
            JsonObject user = call.user();
            home.goods(call.str("productId"));
            String content = call.str("questionContent").trim();
            if (content.isEmpty()) throw new ShopServer.ApiException("01", "请输入您的问题!");
            JsonObject q = new JsonObject();
            q.addProperty("askAllId", "q" + (home.questions.size() + 1));
            q.addProperty("productId", call.str("productId"));
            q.addProperty("askAllContent", content);
            q.addProperty("userId", user.get("userId").getAsString());
            q.add("answers", new JsonArray());
            home.questions.add(0, q);
            return null;
        });
        // 问题详情：全部回答及当前用户是否已感谢
        server.on("bannerManage/askAllListDetail", call -> {
            JsonObject q = home.question(call.str("askAllId"));
            JsonObject user = home.optionalUser(call);
            JsonArray answers = new JsonArray();
            for (JsonElement e : q.getAsJsonArray("answers")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                Set<String> by = home.set(home.thanks, a.get("answerId").getAsString());
                a.addProperty("thanksQuantity", String.valueOf(a.get("thanksQuantity").getAsInt() + by.size()));
                a.addProperty("thanksStatus", user != null && by.contains(user.get("userId").getAsString()) ? "1" : "0");
                a.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(a.get("createDate").getAsLong())));
                answers.add(a);
            }
            JsonObject data = new JsonObject();
            data.addProperty("askAllContent", q.get("askAllContent").getAsString());
            data.addProperty("answerNum", String.valueOf(answers.size()));
            data.addProperty("answerAuthorityStatus", user == null ? "1" : "0");
            data.add("productManage", home.goodsOut(home.goods(q.get("productId").getAsString())));
            data.add("askAllDetailInfo", answers);
            return data;
        });
        // 真诚感谢一条回答
        server.on("bannerManage/thankPeople", call -> {
            String userId = call.user().get("userId").getAsString();
            String answerId = call.str("answerId");
            boolean known = false;
            for (JsonObject q : home.questions) {
                for (JsonElement a : q.getAsJsonArray("answers")) known |= answerId.equals(a.getAsJsonObject().get("answerId").getAsString());
            }
            if (!known) throw new ShopServer.ApiException("01", "回答不存在");
            if (!home.set(home.thanks, answerId).add(userId)) throw new ShopServer.ApiException("01", "已经感谢过了");
            return null;
        });
        return home;
    }

    JsonObject optionalUser(ShopServer.Call call) {
        return server.tokens.get(call.token);
    }

    JsonObject goods(String id) throws ShopServer.ApiException {
        JsonObject g = goods.get(id);
        if (g == null) throw new ShopServer.ApiException("01", "商品不存在");
        return g;
    }

    JsonObject article(String id) throws ShopServer.ApiException {
        for (JsonObject a : articles) if (a.get("id").getAsString().equals(id)) return a;
        throw new ShopServer.ApiException("01", "文章不存在");
    }

    JsonObject question(String id) throws ShopServer.ApiException {
        for (JsonObject q : questions) if (q.get("askAllId").getAsString().equals(id)) return q;
        throw new ShopServer.ApiException("01", "问题不存在");
    }

    JsonObject activity(String id) throws ShopServer.ApiException {
        for (JsonElement e : catalogue.getAsJsonArray("activities")) {
            if (e.getAsJsonObject().get("activityId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ShopServer.ApiException("01", "活动不存在");
    }

    JsonObject activityOut(JsonObject activity) {
        JsonObject out = activity.deepCopy();
        out.remove("products");
        out.addProperty("shortActivityName", activity.get("activityShowName").getAsString());
        return out;
    }

    /** The activity's goods, only those of the city (or province) when one is given. */
    List<JsonObject> activityGoods(JsonObject activity, String cityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : activity.getAsJsonArray("products")) {
            JsonObject g = goods.get(id.getAsString());
            if (cityId.isEmpty() || cityId.equals(g.get("cityId").getAsString()) || cityId.equals(g.get("province").getAsString())) {
                list.add(goodsOut(g));
            }
        }
        return list;
    }

    JsonObject goodsOut(JsonObject g) {
        JsonObject out = g.deepCopy();
        int n = 0;
        for (JsonObject a : articles) if (a.get("productId").getAsString().equals(g.get("id").getAsString())) n++;
        out.addProperty("articleNum", String.valueOf(n));
        return out;
    }

    List<JsonObject> loveArticles() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : articles) if ("1".equals(a.get("loveFarmers").getAsString())) list.add(a);
        return list;
    }

    JsonArray articlesOut(List<JsonObject> list, ShopServer.Call call) {
        JsonObject user = optionalUser(call);
        JsonArray out = new JsonArray();
        for (JsonObject a : page(list, call)) out.add(articleOut(a, user));
        return out;
    }

    /** An article as the lists show it; collectStatus "0" means collected (as the app reads it). */
    JsonObject articleOut(JsonObject a, JsonObject user) {
        JsonObject out = a.deepCopy();
        String id = a.get("id").getAsString();
        String userId = user == null ? "" : user.get("userId").getAsString();
        out.addProperty("praiseNum", String.valueOf(a.get("praiseNum").getAsInt() + set(praises, id).size()));
        out.addProperty("praise", out.get("praiseNum").getAsString());
        out.addProperty("discussNum", String.valueOf(list(comments, id).size()));
        out.addProperty("praiseStatus", set(praises, id).contains(userId) ? "1" : "0");
        out.addProperty("collectStatus", set(collects, userId).contains(id) ? "0" : "1");
        return out;
    }

    /** The article's page (title, source, text and comments) as a data: URL for the app's WebView. */
    String page(JsonObject a) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h2>")
                .append(escape(a.get("articleTitle").getAsString())).append("</h2><p>")
                .append(escape(a.get("articleResource").getAsString())).append("</p><p>")
                .append(escape(a.get("articleDesc").getAsString())).append("</p>");
        for (JsonObject c : list(comments, a.get("id").getAsString())) {
            html.append("<p>").append(escape(c.get("userName").getAsString())).append(": ")
                    .append(escape(c.get("discuss").getAsString())).append("</p>");
        }
        html.append("</body></html>");
        try {
            return "data:text/html;charset=utf-8," + URLEncoder.encode(html.toString(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    Set<String> set(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) map.put(key, set = new HashSet<>());
        return set;
    }

    List<JsonObject> list(Map<String, List<JsonObject>> map, String key) {
        List<JsonObject> list = map.get(key);
        if (list == null) map.put(key, list = new ArrayList<>());
        return list;
    }

    /** The request's page (page from 1, size default 10) of the list. */
    static List<JsonObject> page(List<JsonObject> list, ShopServer.Call call) {
        int page = Math.max(1, call.num("page", 1));
        int size = call.num("size", 10);
        if (size <= 0) size = 10;
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o);
        return array;
    }
}
