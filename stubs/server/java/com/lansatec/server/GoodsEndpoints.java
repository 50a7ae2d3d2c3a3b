// Stand-in server: goods detail, specs, attributes, evaluations, add to cart, confirm and create orders (WeChat pay
// itself is not rebuilt: the app's pay stand-in answers), group buying. Addresses are read from the user
// ("addresses", AddressEndpoints), gift cards, red packets and balance spent from the wallet (WalletEndpoints; it lists them too);
// paying again is OrderEndpoints' orderManage/pendingPay. Carts, orders, stock and evaluations are real state here.
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.lansatec.server.OrderEndpoints.str;

public class GoodsEndpoints {
    private static final long GROUP_TIME = 24 * 3600 * 1000L;

    /** userId -> cart items (ShopCarBean shape). */
    public final Map<String, List<JsonObject>> carts = new HashMap<>();
    /** userId -> orders (OrderBean shape plus buyerMsg, address, downOrderTime, payWay, groupBugId). */
    public final Map<String, List<JsonObject>> orders = new HashMap<>();
    /** specId -> stock. */
    public final Map<String, Integer> stock = new HashMap<>();
    /** Evaluations (EvaluateBean shape plus productId, tags, praisedBy). */
    public final List<JsonObject> evaluations = new ArrayList<>();
    /** Group buys: groupBugId, productId, size, createDate, endTime, members [{userId, userName, portraitUrl, masterNo}]. */
    final List<JsonObject> groups = new ArrayList<>();
    private final Map<String, JsonObject> goods;
    private final JsonObject own;
    private final ShopServer server;
    private int lastCart, lastOrder, lastGroup;

    private GoodsEndpoints(ShopServer server) {
        this.server = server;
        goods = server.home.goods;
        own = server.load("goods.json");
        for (Map.Entry<String, JsonElement> g : own.getAsJsonObject("goods").entrySet()) {
            for (Map.Entry<String, JsonElement> s : g.getValue().getAsJsonObject().getAsJsonObject("stock").entrySet()) {
                stock.put(s.getKey(), s.getValue().getAsInt());
            }
        }
        for (JsonElement e : own.getAsJsonArray("evaluations")) {
            JsonObject evaluation = e.getAsJsonObject().deepCopy();
            evaluation.add("praisedBy", new JsonArray());
            evaluations.add(evaluation);
        }
        for (JsonElement e : own.getAsJsonArray("groups")) {
            JsonObject seed = e.getAsJsonObject();
            JsonObject member = new JsonObject();
            member.addProperty("userId", "");
            member.addProperty("userName", seed.get("leaderName").getAsString());
            member.addProperty("portraitUrl", seed.get("leaderPortrait").getAsString());
            member.addProperty("masterNo", "");
            newGroup(seed.get("productId").getAsString(), member);
        }
    }

    static GoodsEndpoints register(final ShopServer server) {
        final GoodsEndpoints g = new GoodsEndpoints(server);
        server.on("bannerManage/productDetail", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return g.detail(call.str("productId"), server.tokens.get(call.token));
            }
        });
        server.on("shoppingCart/getSpecs", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject item = g.goods(call.str("productId"));
                JsonArray list = new JsonArray();
                BigDecimal min = null, max = null;
                for (JsonElement e : item.getAsJsonArray("specIdList")) {
                    JsonObject spec = g.specInfo(item, e.getAsJsonObject());
                    BigDecimal price = new BigDecimal(spec.get("orderAmount").getAsString());
                    min = min == null || price.compareTo(min) < 0 ? price : min;
                    max = max == null || price.compareTo(max) > 0 ? price : max;
                    list.add(spec);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("priceRange", min == null ? "" : min.equals(max) ? min.toPlainString() : min + "-" + max);
                answer.add("specInfoList", list);
                return answer;
            }
        });
        server.on("bannerManage/queryProductAttribute", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                g.goods(call.str("productId"));
                return g.extra(call.str("productId")).getAsJsonArray("attributes");
            }
        });
        server.on("bannerManage/queryByDiscuss", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String productId = call.str("productId");
                g.goods(productId);
                JsonObject user = server.tokens.get(call.token);
                List<JsonObject> all = g.evaluationsOf(productId, "0", user);
                JsonArray tags = new JsonArray();
                tags.add(g.tag("0", "全部", all.size()));
                for (JsonElement e : g.own.getAsJsonArray("tags")) {
                    String tagId = e.getAsJsonObject().get("tagId").getAsString();
                    int n = g.evaluationsOf(productId, tagId, user).size();
                    if (n > 0) tags.add(g.tag(tagId, e.getAsJsonObject().get("tagName").getAsString(), n));
                }
                JsonObject answer = new JsonObject();
                answer.add("evaluateInfoCustoms", server.gson.toJsonTree(all));
                answer.add("productTagList", tags);
                return answer;
            }
        });
        server.on("bannerManage/queryDiscussByType", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                g.goods(call.str("productId"));
                return g.evaluationsOf(call.str("productId"), call.str("tagId"), server.tokens.get(call.token));
            }
        });
        server.on("bannerManage/productDiscussPraise", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String userId = call.user().get("userId").getAsString();
                for (JsonObject e : g.evaluations) {
                    if (!e.get("discussId").getAsString().equals(call.str("productDiscussId"))) continue;
                    JsonArray praisedBy = e.getAsJsonArray("praisedBy");
                    for (JsonElement u : praisedBy) {
                        if (u.getAsString().equals(userId)) throw new ShopServer.ApiException("01", "您已点过赞");
                    }
                    praisedBy.add(userId);
                    e.addProperty("praiseNum", String.valueOf(Integer.parseInt(e.get("praiseNum").getAsString()) + 1));
                    return null;
                }
                throw new ShopServer.ApiException("01", "评价不存在");
            }
        });
        server.on("shoppingCart/addShopCart", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return g.addToCart(call.user(), call.str("productId"), call.str("dayanSpecId"), call.num("shopNum", 0));
            }
        });
        server.on("orderManage/confirmOrder", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return g.preview(call.user(), call.data);
            }
        });
        server.on("orderManage/createOrder", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return g.createOrder(call.user(), call.data);
            }
        });
        server.on("orderManage/queryShareProduct", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return g.groupDetail(call.str("orderNo"));
            }
        });
        return g;
    }

    private JsonObject goods(String productId) throws ShopServer.ApiException {
        JsonObject item = goods.get(productId);
        if (item == null) throw new ShopServer.ApiException("01", "商品不存在");
        return item;
    }

    private JsonObject extra(String productId) {
        return own.getAsJsonObject("goods").getAsJsonObject(productId);
    }

    private JsonObject groupRule(String productId) {
        JsonObject extra = extra(productId);
        return extra == null ? null : extra.getAsJsonObject("group");
    }

    private JsonObject spec(JsonObject item, String specId) throws ShopServer.ApiException {
        for (JsonElement e : item.getAsJsonArray("specIdList")) {
            if (e.getAsJsonObject().get("specId").getAsString().equals(specId)) return e.getAsJsonObject();
        }
        throw new ShopServer.ApiException("01", "请选择商品规格");
    }

    private List<JsonObject> list(Map<String, List<JsonObject>> map, JsonObject user) {
        String userId = user.get("userId").getAsString();
        List<JsonObject> list = map.get(userId);
        if (list == null) map.put(userId, list = new ArrayList<>());
        return list;
    }

    /** The gift cards bound to the user's wallet (WalletEndpoints: GiftCardBean shape plus bills). */
    private List<JsonObject> giftCards(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.wallet.wallet(user).getAsJsonArray("giftCards")) list.add(e.getAsJsonObject());
        return list;
    }

    private static BigDecimal money(String s) {
        return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static String yn(JsonObject item, String name) {
        return "Y".equals(str(item, name)) || "1".equals(str(item, name)) ? "1" : "0";
    }

    /** Price of one piece: group buying ("0" open, "1" join) takes the group reduction off. */
    private BigDecimal price(JsonObject item, JsonObject spec, boolean group) {
        BigDecimal price = money(spec.get("salesPrice").getAsString());
        JsonObject rule = groupRule(str(item, "id"));
        return group && rule != null ? price.subtract(money(rule.get("off").getAsString())) : price;
    }

    private JsonObject specInfo(JsonObject item, JsonObject spec) {
        boolean group = groupRule(str(item, "id")) != null;
        BigDecimal original = group ? price(item, spec, false) : price(item, spec, false)
                .multiply(money(str(item, "orderOriginalAmount")))
                .divide(money(str(item, "orderAmount")), 2, BigDecimal.ROUND_HALF_UP);
        JsonObject info = new JsonObject();
        info.addProperty("spec1", spec.get("spec1").getAsString());
        info.addProperty("orderAmount", price(item, spec, group).toPlainString());
        info.addProperty("orderOriginalAmount", original.toPlainString());
        info.addProperty("productNotice", str(item, "productNotice"));
        info.addProperty("id", spec.get("specId").getAsString());
        info.addProperty("dayanSpecId", spec.get("specId").getAsString());
        info.addProperty("productId", str(item, "id"));
        info.addProperty("productNo", spec.get("specId").getAsString());
        info.addProperty("isOrNotDiscount", yn(item, "isOrNotDiscount"));
        info.addProperty("productStock", String.valueOf(stock(spec)));
        info.addProperty("productUrl", str(item, "photoUrl"));
        return info;
    }

    private int stock(JsonObject spec) {
        Integer n = stock.get(spec.get("specId").getAsString());
        return n == null ? 0 : n;
    }

    private JsonObject detail(String productId, JsonObject user) throws ShopServer.ApiException {
        JsonObject item = goods(productId);
        JsonObject rule = groupRule(productId);
        JsonObject banner = new JsonObject();
        JsonArray photos = new JsonArray();
        photos.add(str(item, "photoUrl"));
        banner.add("photoUrl", photos);
        banner.addProperty("photoUrlMaster", str(item, "photoUrl"));
        banner.addProperty("productNotice", str(item, "productNotice"));
        banner.addProperty("activityShowName", str(item, "activityShowName"));
        banner.addProperty("isFightGroup", rule == null ? "0" : "1");
        banner.addProperty("remark", rule == null ? "" : rule.get("remark").getAsString());
        BigDecimal price = money(str(item, "orderAmount"));
        BigDecimal groupPrice = rule == null ? price : price.subtract(money(rule.get("off").getAsString()));
        banner.addProperty("fightGroupAmount", groupPrice.toPlainString());
        // a group goods shows its group price, bought alone it costs its usual price
        banner.addProperty("orderAmount", groupPrice.toPlainString());
        banner.addProperty("orderOriginalAmount", rule == null ? str(item, "orderOriginalAmount") : price.toPlainString());
        banner.addProperty("isOrNotDiscount", yn(item, "isOrNotDiscount"));
        long left = (Long.parseLong(str(item, "endTime")) - System.currentTimeMillis()) / 1000;
        banner.addProperty("milliSecond", Math.max(0, left));
        banner.addProperty("isWarranty", yn(item, "isWarranty"));
        banner.addProperty("isOrganic", yn(item, "isOrganic"));
        banner.addProperty("saleVolumn", str(item, "saleVolumn"));
        banner.addProperty("placeOfProduction", str(item, "cityName"));
        banner.addProperty("productState", "Y");
        banner.addProperty("soldOutStatus", "Y");
        int total = 0;
        for (JsonElement e : item.getAsJsonArray("specIdList")) total += stock(e.getAsJsonObject());
        banner.addProperty("productStock", String.valueOf(total));
        banner.addProperty("shareUrl", "https://api.shop.example/share/" + productId);
        try {
            banner.addProperty("murl", "data:text/html;charset=utf-8," + URLEncoder.encode("<h3>"
                    + str(item, "productNotice") + "</h3><p>" + str(item, "productDesc")
                    + "</p>", "UTF-8").replace("+", "%20"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("articleNumber", str(item, "articleNum"));
        answer.add("banner", banner);
        JsonArray attributes = extra(productId).getAsJsonArray("attributes");
        if (attributes.size() > 0) answer.add("productAttributes", attributes.get(0));

        JsonArray asks = new JsonArray();
        for (JsonObject q : server.home.questions) {
            if (!q.get("productId").getAsString().equals(productId)) continue;
            JsonObject ask = new JsonObject();
            ask.addProperty("id", q.get("askAllId").getAsString());
            ask.addProperty("questionContent", q.get("askAllContent").getAsString());
            ask.addProperty("answerNum", String.valueOf(q.getAsJsonArray("answers").size()));
            asks.add(ask);
        }
        JsonObject askAll = new JsonObject();
        askAll.addProperty("askAllNum", String.valueOf(asks.size()));
        askAll.add("askAllList", asks);
        answer.add("askAllResponse", askAll);

        List<JsonObject> all = evaluationsOf(productId, "0", user);
        JsonObject discuss = new JsonObject();
        discuss.addProperty("evaluateNum", String.valueOf(all.size()));
        discuss.add("evaluateInfoList", server.gson.toJsonTree(all.subList(0, Math.min(3, all.size()))));
        answer.add("discuss", discuss);

        JsonArray fightGroups = new JsonArray();
        String userId = user == null ? null : user.get("userId").getAsString();
        for (JsonObject group : groups) {
            if (!group.get("productId").getAsString().equals(productId) || !open(group)) continue;
            JsonObject leader = group.getAsJsonArray("members").get(0).getAsJsonObject();
            JsonObject fight = new JsonObject();
            fight.addProperty("groupBugId", group.get("groupBugId").getAsString());
            fight.addProperty("numberOfPeople", String.valueOf(missing(group)));
            fight.addProperty("participation", member(group, userId) ? "1" : "0");
            fight.addProperty("userName", leader.get("userName").getAsString());
            fight.addProperty("portraitUrl", leader.get("portraitUrl").getAsString());
            fight.addProperty("endTime", new SimpleDateFormat("MM-dd HH:mm").format(new Date(group.get("endTime").getAsLong())));
            fightGroups.add(fight);
        }
        answer.add("fightGroupList", fightGroups);
        return answer;
    }

    private JsonObject tag(String tagId, String tagName, int n) {
        JsonObject tag = new JsonObject();
        tag.addProperty("tagId", tagId);
        tag.addProperty("tagName", tagName);
        tag.addProperty("totalNum", String.valueOf(n));
        return tag;
    }

    /** The goods' evaluations with a tag ("0": all), newest first, praiseStatus for the asking user. */
    private List<JsonObject> evaluationsOf(String productId, String tagId, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : evaluations) {
            if (!e.get("productId").getAsString().equals(productId)) continue;
            boolean tagged = "0".equals(tagId);
            for (JsonElement t : e.getAsJsonArray("tags")) tagged |= t.getAsString().equals(tagId);
            if (!tagged) continue;
            JsonObject shown = new JsonObject();
            for (String name : new String[]{"discussId", "userName", "headPortraitUrl", "discussWord", "discussImageOrigin", "createDate", "praiseNum"}) {
                shown.add(name, e.get(name));
            }
            shown.add("discussImage", e.get("discussImage"));
            boolean praised = false;
            for (JsonElement u : e.getAsJsonArray("praisedBy")) {
                praised |= user != null && u.getAsString().equals(user.get("userId").getAsString());
            }
            shown.addProperty("praiseStatus", praised ? "1" : "0");
            list.add(0, shown);
        }
        return list;
    }

    private Object addToCart(JsonObject user, String productId, String specId, int count) throws ShopServer.ApiException {
        JsonObject item = goods(productId);
        JsonObject spec = spec(item, specId);
        if (count <= 0) throw new ShopServer.ApiException("01", "请添加数量");
        List<JsonObject> cart = list(carts, user);
        JsonObject line = null;
        for (JsonObject l : cart) if (l.get("dayanSpecId").getAsString().equals(specId)) line = l;
        int total = count + (line == null ? 0 : Integer.parseInt(line.get("shopNum").getAsString()));
        if (total > stock(spec)) throw new ShopServer.ApiException("01", "库存不足");
        if (line == null) {
            JsonObject info = specInfo(item, spec);
            line = new JsonObject();
            line.addProperty("shopCartId", "c" + (++lastCart));
            line.addProperty("productId", productId);
            line.addProperty("dayanSpecId", specId);
            line.addProperty("dayanSpec", spec.get("spec1").getAsString());
            line.addProperty("productNotice", str(item, "productNotice"));
            line.addProperty("productUrl", str(item, "photoUrl"));
            line.addProperty("orderAmount", price(item, spec, false).toPlainString());
            line.addProperty("discountPrice", price(item, spec, false).toPlainString());
            line.addProperty("orderOriginalAmount", info.get("orderOriginalAmount").getAsString());
            line.addProperty("isOrNotDiscount", "1".equals(yn(item, "isOrNotDiscount")) ? "2" : "1");
            line.addProperty("productState", "0");
            cart.add(line);
        }
        line.addProperty("shopNum", String.valueOf(total));
        line.addProperty("productStock", String.valueOf(stock(spec)));
        return null;
    }

    /** The user's address (AddressEndpoints keeps them on the user as "addresses"); "" picks the default one. */
    private JsonObject address(JsonObject user, String addressId) {
        List<JsonObject> list = new ArrayList<>();
        if (user.has("addresses")) for (JsonElement e : user.getAsJsonArray("addresses")) list.add(e.getAsJsonObject());
        if (list.isEmpty()) return null;
        JsonObject chosen = null;
        for (JsonObject a : list) {
            String state = a.has("addressState") ? a.get("addressState").getAsString() : "";
            if (a.get("addressId").getAsString().equals(addressId)) return a;
            if (chosen == null && "1".equals(state)) chosen = a;
        }
        return addressId.isEmpty() ? (chosen != null ? chosen : list.get(0)) : null;
    }

    /** The order as the request describes it: ConfirmBean shape, priced from the catalogue and the state. */
    private JsonObject preview(JsonObject user, JsonObject request) throws ShopServer.ApiException {
        String type = str(request, "openGroupType");
        boolean group = "0".equals(type) || "1".equals(type);
        JsonArray lines = request.getAsJsonArray("orderProduct");
        if (lines == null || lines.size() == 0) throw new ShopServer.ApiException("01", "请选择商品");
        JsonArray previews = new JsonArray();
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = goods(str(line, "productId"));
            JsonObject spec = spec(item, str(line, "specId"));
            int n;
            try {
                n = Integer.parseInt(str(line, "productNum"));
            } catch (NumberFormatException ex) {
                n = 0;
            }
            if (n <= 0) throw new ShopServer.ApiException("01", "请添加数量");
            if (group && groupRule(str(item, "id")) == null) throw new ShopServer.ApiException("01", "该商品没有拼团活动");
            if (n > stock(spec)) throw new ShopServer.ApiException("01", str(item, "productNotice") + "库存不足");
            BigDecimal price = price(item, spec, group);
            BigDecimal sum = price.multiply(new BigDecimal(n));
            JsonObject p = new JsonObject();
            p.addProperty("productId", str(item, "id"));
            p.addProperty("specId", spec.get("specId").getAsString());
            p.addProperty("shopCartId", str(line, "shopCartId"));
            p.addProperty("productImageUrl", str(item, "photoUrl"));
            p.addProperty("productTitle", str(item, "productNotice"));
            p.addProperty("productSpecTitle", spec.get("spec1").getAsString());
            p.addProperty("sellingPrice", price.toPlainString());
            p.addProperty("productPrice", specInfo(item, spec).get("orderOriginalAmount").getAsString());
            p.addProperty("productCount", String.valueOf(n));
            p.addProperty("purchaseCount", "x" + n);
            p.addProperty("productCountPrice", sum.toPlainString());
            p.addProperty("activityType", group ? "拼团" : "商品");
            p.addProperty("isPinkage", str(item, "isPinkage"));
            p.addProperty("organic", str(item, "isOrganic"));
            p.addProperty("greenFood", str(item, "isGreenFood"));
            p.addProperty("warranty", str(item, "isWarranty"));
            p.addProperty("landmarkProduct", str(item, "isLandMarkProduct"));
            previews.add(p);
            total = total.add(sum);
            count += n;
        }
        BigDecimal payable = total;
        JsonArray schemes = new JsonArray();
        if (!group) {
            for (JsonElement e : own.getAsJsonArray("schemes")) {
                JsonObject rule = e.getAsJsonObject();
                if (total.compareTo(money(rule.get("threshold").getAsString())) < 0) continue;
                JsonObject scheme = new JsonObject();
                scheme.addProperty("schemeId", rule.get("schemeId").getAsString());
                scheme.addProperty("schemeName", rule.get("schemeName").getAsString());
                scheme.addProperty("reduceMoney", rule.get("reduceMoney").getAsString());
                scheme.addProperty("redPacketId", "");
                boolean chosen = rule.get("schemeId").getAsString().equals(str(request, "schemeId"));
                scheme.addProperty("isSelect", chosen ? "1" : "0");
                if (chosen) payable = payable.subtract(money(rule.get("reduceMoney").getAsString()));
                schemes.add(scheme);
            }
        }
        JsonObject packet = null;
        for (JsonElement e : server.wallet.coupons(user, total)) {
            if (str(e.getAsJsonObject(), "id").equals(str(request, "redPacketId"))) packet = e.getAsJsonObject();
        }
        BigDecimal packetOff = packet == null ? BigDecimal.ZERO.setScale(2) : payable.min(money(str(packet, "amount")));
        payable = payable.subtract(packetOff);
        BigDecimal giftBalance = BigDecimal.ZERO.setScale(2);
        JsonObject card = null;
        for (JsonObject c : giftCards(user)) {
            giftBalance = giftBalance.add(money(c.get("remainingSum").getAsString()));
            if (c.get("id").getAsString().equals(str(request, "giftCardId"))) card = c;
        }
        BigDecimal giftUsed = card == null ? BigDecimal.ZERO.setScale(2) : payable.min(money(card.get("remainingSum").getAsString()));
        payable = payable.subtract(giftUsed).max(BigDecimal.ZERO.setScale(2));
        BigDecimal balance = money(server.wallet.wallet(user).get("balance").getAsString());
        BigDecimal walletUsed = !group && "1".equals(str(request, "isWalletBalance")) ? payable.min(balance) : BigDecimal.ZERO.setScale(2);
        payable = payable.subtract(walletUsed);

        JsonObject answer = new JsonObject();
        answer.addProperty("isGroupType", group ? "1" : "0");
        answer.addProperty("isHometownSpokesman", "0");
        answer.addProperty("totalProductPrice", total.toPlainString());
        answer.addProperty("totalProductCount", String.valueOf(count));
        answer.add("previewProductResponses", previews);
        answer.add("discountsScheme", schemes);
        answer.addProperty("getRedPacketPrice", packetOff.toPlainString());
        answer.addProperty("redPacketBalance", "0.00");
        answer.addProperty("redPacketId", packet == null ? "" : str(packet, "id"));
        answer.addProperty("giftBalance", giftBalance.toPlainString());
        answer.addProperty("walletBalance", balance.toPlainString());
        answer.addProperty("walletUsed", walletUsed.toPlainString());
        answer.addProperty("amountPayable", payable.toPlainString());
        JsonObject address = address(user, str(request, "addressId"));
        if (address != null) {
            JsonObject plus = new JsonObject();
            plus.addProperty("id", str(address, "addressId"));
            plus.addProperty("masterPhone", user.get("phone").getAsString());
            plus.addProperty("conSignee", str(address, "conSignee"));
            plus.addProperty("phoneNumber", str(address, "phoneNumber"));
            plus.addProperty("shippingProvince", str(address, "shippingProvince"));
            plus.addProperty("shippingCity", str(address, "shippingCity"));
            plus.addProperty("shippingCounty", str(address, "shippingCounty"));
            plus.addProperty("detailAddress", str(address, "detailAddress"));
            plus.addProperty("addressState", str(address, "addressState"));
            answer.add("addressPlus", plus);
        }
        if (card != null) answer.addProperty("giftUsed", giftUsed.toPlainString());
        return answer;
    }

    private Object createOrder(JsonObject user, JsonObject request) throws ShopServer.ApiException {
        if (str(request, "addressId").isEmpty() || address(user, str(request, "addressId")) == null) {
            throw new ShopServer.ApiException("01", "请选择收货地址");
        }
        JsonObject preview = preview(user, request);
        String type = str(request, "openGroupType");
        String masterNo = String.valueOf(System.currentTimeMillis() / 1000 * 1000 + (++lastOrder));
        JsonObject leader = new JsonObject();
        leader.addProperty("userId", user.get("userId").getAsString());
        leader.addProperty("userName", user.get("userName").getAsString());
        leader.addProperty("portraitUrl", str(user, "headPortraitUrl"));
        leader.addProperty("masterNo", masterNo);
        JsonObject group = null;
        if ("1".equals(type)) {
            for (JsonObject g : groups) if (g.get("groupBugId").getAsString().equals(str(request, "groupById"))) group = g;
            if (group == null || !open(group)) throw new ShopServer.ApiException("01", "该团已结束");
            if (member(group, user.get("userId").getAsString())) throw new ShopServer.ApiException("01", "您已参加此团");
            JsonObject first = preview.getAsJsonArray("previewProductResponses").get(0).getAsJsonObject();
            if (!first.get("productId").getAsString().equals(group.get("productId").getAsString())) {
                throw new ShopServer.ApiException("01", "商品与拼团不符");
            }
            group.getAsJsonArray("members").add(leader);
        } else if ("0".equals(type)) {
            group = newGroup(preview.getAsJsonArray("previewProductResponses").get(0).getAsJsonObject().get("productId").getAsString(), leader);
        }
        JsonArray goodsLines = new JsonArray();
        List<JsonObject> cart = list(carts, user);
        for (JsonElement e : preview.getAsJsonArray("previewProductResponses")) {
            JsonObject p = e.getAsJsonObject();
            String specId = p.get("specId").getAsString();
            stock.put(specId, stock.get(specId) - Integer.parseInt(p.get("productCount").getAsString()));
            for (int i = cart.size() - 1; i >= 0; i--) {
                if (cart.get(i).get("shopCartId").getAsString().equals(p.get("shopCartId").getAsString())) cart.remove(i);
            }
            JsonObject line = new JsonObject();
            line.addProperty("productId", p.get("productId").getAsString());
            line.addProperty("specId", specId);
            line.addProperty("productSpec", p.get("productSpecTitle").getAsString());
            line.addProperty("productNotice", p.get("productTitle").getAsString());
            line.addProperty("productImgUrl", p.get("productImageUrl").getAsString());
            line.addProperty("productNum", p.get("productCount").getAsString());
            line.addProperty("productAmount", p.get("sellingPrice").getAsString());
            goodsLines.add(line);
        }
        for (JsonObject c : giftCards(user)) {
            if (c.get("id").getAsString().equals(str(request, "giftCardId"))) {
                c.addProperty("remainingSum", money(c.get("remainingSum").getAsString())
                        .subtract(money(preview.get("giftUsed").getAsString())).toPlainString());
                JsonObject bill = new JsonObject();
                bill.addProperty("expenditure", "-" + preview.get("giftUsed").getAsString());
                bill.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                c.getAsJsonArray("bills").add(bill);
            }
        }
        for (JsonElement e : server.wallet.wallet(user).getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(preview.get("redPacketId").getAsString())) c.addProperty("couuponStatus", "已使用");
        }
        if (money(preview.get("walletUsed").getAsString()).signum() > 0) {
            WalletEndpoints.spend(user, preview.get("walletUsed").getAsString(), "订单" + masterNo);
        }
        JsonObject address = address(user, str(request, "addressId"));
        JsonObject addressInfo = new JsonObject();
        addressInfo.addProperty("conSignee", str(address, "conSignee"));
        addressInfo.addProperty("signeePhone", str(address, "phoneNumber"));
        addressInfo.addProperty("detailAddress", str(address, "shippingProvince") + str(address, "shippingCity")
                + str(address, "shippingCounty") + str(address, "detailAddress"));
        JsonObject order = new JsonObject();
        order.addProperty("masterNo", masterNo);
        order.addProperty("orderStatus", "待付款");
        order.addProperty("totalAmount", preview.get("amountPayable").getAsString());
        order.addProperty("productAmount", preview.get("totalProductPrice").getAsString());
        order.addProperty("productNum", preview.get("totalProductCount").getAsString());
        order.add("order", goodsLines);
        order.addProperty("buyerMsg", str(request, "buyerMessage"));
        order.add("addressInfo", addressInfo);
        order.addProperty("downOrderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("payWay", "微信支付");
        order.addProperty("distributionMode", "快递");
        order.addProperty("groupBugId", group == null ? "" : group.get("groupBugId").getAsString());
        list(orders, user).add(0, order);
        return payRequest(masterNo);
    }

    /** What the shop's server hands the app for WeChat pay (the app's pay stand-in decides the outcome). */
    private JsonObject payRequest(String masterNo) {
        // The prepay id is built here from the order number, whereas with WeChat Pay the merchant
        // server gets the prepayid back from WeChat's unified order call.
        JsonObject pay = new JsonObject();
        pay.addProperty("masterNo", masterNo);
        pay.addProperty("appid", "wx-standin");
        pay.addProperty("partnerid", "standin");
        pay.addProperty("prepayid", "prepay" + masterNo);
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("packageValue", "Sign=WXPay");
        // The sign is only a hex hash code of the order number plus a fixed suffix, unlike WeChat
        // Pay, where the sign is computed over the request parameters with the merchant's API key
        // (MD5 or HMAC-SHA256).
        pay.addProperty("sign", Integer.toHexString((masterNo + "standin").hashCode()));
        return pay;
    }

    private JsonObject newGroup(String productId, JsonObject leader) {
        JsonObject group = new JsonObject();
        group.addProperty("groupBugId", "g" + (++lastGroup));
        group.addProperty("productId", productId);
        group.addProperty("size", groupRule(productId).get("size").getAsInt());
        group.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        group.addProperty("endTime", System.currentTimeMillis() + GROUP_TIME);
        JsonArray members = new JsonArray();
        members.add(leader);
        group.add("members", members);
        groups.add(group);
        return group;
    }

    private int missing(JsonObject group) {
        return group.get("size").getAsInt() - group.getAsJsonArray("members").size();
    }

    private boolean open(JsonObject group) {
        return missing(group) > 0 && group.get("endTime").getAsLong() > System.currentTimeMillis();
    }

    private boolean member(JsonObject group, String userId) {
        for (JsonElement m : group.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("userId").getAsString().equals(userId)) return true;
        }
        return false;
    }

    /** The group buy an order belongs to (GroupDetailBean shape); anyone with the shared order number may look. */
    private JsonObject groupDetail(String masterNo) throws ShopServer.ApiException {
        for (JsonObject group : groups) {
            boolean found = false;
            for (JsonElement m : group.getAsJsonArray("members")) {
                found |= !masterNo.isEmpty() && m.getAsJsonObject().get("masterNo").getAsString().equals(masterNo);
            }
            if (!found) continue;
            String productId = group.get("productId").getAsString();
            JsonObject item = goods(productId);
            BigDecimal price = money(str(item, "orderAmount"));
            JsonArray heads = new JsonArray();
            JsonArray members = group.getAsJsonArray("members");
            for (int i = 0; i < members.size(); i++) {
                JsonObject head = new JsonObject();
                head.addProperty("portraitUrl", members.get(i).getAsJsonObject().get("portraitUrl").getAsString());
                head.addProperty("groupHead", i == 0 ? "0" : "1");
                heads.add(head);
            }
            int done = 0;
            for (JsonObject g : groups) if (g.get("productId").getAsString().equals(productId) && missing(g) == 0) done++;
            long left = Math.max(0, (group.get("endTime").getAsLong() - System.currentTimeMillis()) / 1000);
            JsonObject answer = new JsonObject();
            answer.addProperty("groupBugId", group.get("groupBugId").getAsString());
            answer.addProperty("productId", productId);
            answer.addProperty("productNotice", str(item, "productNotice"));
            answer.addProperty("photoUrl", str(item, "photoUrl"));
            answer.addProperty("groupNum", group.get("size").getAsString());
            answer.addProperty("numberOfPeople", String.valueOf(missing(group)));
            answer.addProperty("endTime", String.valueOf(left));
            answer.addProperty("userName", members.get(0).getAsJsonObject().get("userName").getAsString());
            answer.addProperty("fightGroupAmount", price.subtract(money(groupRule(productId).get("off").getAsString())).toPlainString());
            answer.addProperty("orderAmount", price.toPlainString());
            answer.addProperty("shareUrl", "https://api.shop.example/share/group/" + group.get("groupBugId").getAsString());
            answer.addProperty("productGroupNum", String.valueOf(done));
            answer.addProperty("createDate", group.get("createDate").getAsString());
            answer.add("portraitUrl", heads);
            return answer;
        }
        throw new ShopServer.ApiException("01", "该订单不是拼团订单");
    }
}
