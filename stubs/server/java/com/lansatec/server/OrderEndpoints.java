// Stand-in server: the order endpoints (lists by state, detail, cancel, pay again, payment notice, refund, receipt, delete,
// evaluation, logistics traces computed from the order's state, group-buy orders) and picture upload.
//
// Orders are created by GoodsEndpoints (orderManage/createOrder, prepay id "prepay" + masterNo) into goods.orders
// (userId -> records, newest first): masterNo, orderStatus (待付款 待收货 待评价 已评价 已取消 退换货), totalAmount
// (to pay), productAmount, productNum, order [{productId, specId, productSpec, productNotice, productImgUrl,
// productNum, productAmount}], buyerMsg, addressInfo {conSignee, signeePhone, detailAddress}, downOrderTime,
// createTime, payWay, distributionMode, groupBugId ("" = not a group buy). This part adds payTime / shipTime /
// receiveTime / refundTime (ms), returnReasons, deleted, and on each goods line orderProductId and evaluated.
// A paid order ships once its group buy is full (at once when it is no group buy): a 500 message tells the buyer.
// Evaluations go into goods.evaluations, so the goods' evaluation lists show them.
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderEndpoints {
    static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    /** Uploaded pictures: path -> bytes. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final ShopServer server;
    private final JsonObject data;
    private final JsonArray tags;
    private int lastEvaluation;

    private OrderEndpoints(ShopServer server) {
        this.server = server;
        data = server.load("orders.json");
        tags = server.load("goods.json").getAsJsonArray("tags");
    }

    static OrderEndpoints register(final ShopServer server) {
        final OrderEndpoints o = new OrderEndpoints(server);

        // 订单列表：全部 / 待付款 / 待收货 / 待评价（新的在前）
        server.on("orderManage/getOrderCount", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String status = call.str("orderStatus");
                JsonArray list = new JsonArray();
                for (JsonObject order : o.mine(call.user().get("userId").getAsString())) {
                    if (!"全部".equals(status) && !"".equals(status) && !status.equals(str(order, "orderStatus"))) continue;
                    JsonObject bean = new JsonObject();
                    for (String name : new String[]{"masterNo", "orderStatus", "totalAmount", "productNum"}) {
                        bean.addProperty(name, str(order, name));
                    }
                    JsonArray goods = new JsonArray();
                    for (JsonObject p : lines(order)) {
                        goods.add(product(p, "productNum", "productAmount", "productSpec", "specId", "productNotice", "productImgUrl", "productId"));
                    }
                    bean.add("order", goods);
                    list.add(bean);
                }
                return list;
            }
        });

        server.on("orderManage/orderDetail", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                JsonObject bean = new JsonObject();
                bean.addProperty("buyerMsg", str(order, "buyerMsg"));
                bean.addProperty("totalAmount", str(order, "productAmount"));
                long left = "待付款".equals(str(order, "orderStatus"))
                        ? (PAY_WINDOW_MS - (System.currentTimeMillis() - time(order, "createTime"))) / 1000 : 0;
                bean.addProperty("milliSecond", Math.max(0, left));
                bean.add("addressInfo", order.getAsJsonObject("addressInfo"));
                JsonObject info = new JsonObject();
                info.addProperty("orderStatus", str(order, "orderStatus"));
                info.addProperty("orderNo", str(order, "masterNo"));
                boolean shipped = time(order, "shipTime") > 0;
                info.addProperty("oddNumbers", shipped ? o.oddNumbers(order) : "");
                info.addProperty("expressName", shipped ? o.express("expressName") : "");
                info.addProperty("downOrderTime", str(order, "downOrderTime"));
                info.addProperty("distributionMode", str(order, "distributionMode"));
                info.addProperty("payAmount", str(order, "totalAmount"));
                info.addProperty("payWay", time(order, "payTime") > 0 ? str(order, "payWay") : "");
                bean.add("appOrderInfo", info);
                JsonArray goods = new JsonArray();
                for (JsonObject p : lines(order)) {
                    goods.add(product(p, "productNotice", "productNum", "productId", "productAmount", "productSpec", "productImgUrl"));
                }
                bean.add("productInfo", goods);
                return bean;
            }
        });

        server.on("orderManage/cancleOrder", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                o.require(order, "订单当前状态不能取消", "待付款");
                order.addProperty("orderStatus", "已取消");
                return null;
            }
        });

        server.on("orderManage/deleteOrder", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                o.require(order, "订单当前状态不能删除", "已取消", "已评价");
                order.addProperty("deleted", true);
                return null;
            }
        });

        // 再次付款：为待付款订单再开微信预支付单（与下单时同一单号）
        server.on("orderManage/pendingPay", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                o.require(order, "订单已关闭或已支付", "待付款");
                String prepayId = "prepay" + str(order, "masterNo");
                JsonObject pay = new JsonObject();
                pay.addProperty("masterNo", str(order, "masterNo"));
                // The appid and partnerid are fixed values, and sign is an MD5 of only the prepay
                // id and amount; WeChat Pay's app payment expects the merchant's own ids and a
                // sign computed over all the sorted parameters with the merchant key.
                pay.addProperty("appid", "wx-standin");
                pay.addProperty("partnerid", "standin");
                pay.addProperty("prepayid", prepayId);
                pay.addProperty("noncestr", md5(prepayId + System.nanoTime()));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("packageValue", "Sign=WXPay");
                pay.addProperty("sign", md5(prepayId + str(order, "totalAmount")));
                return pay;
            }
        });

        // 支付结果通知（由微信支付发来，不带用户）：预支付单号（GoodsEndpoints 的 pendingPay/createOrder 所给）对上则已付款
        server.on("orderManage/payNotify", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                // The notice is matched on plain orderNo and prepayid fields with no signature,
                // while WeChat Pay's own payment notices arrive as signed XML carrying the
                // merchant's order number.
                JsonObject order = o.byNo(call.str("orderNo"));
                if (order == null || !call.str("prepayid").equals("prepay" + str(order, "masterNo"))) {
                    throw new ShopServer.ApiException("01", "支付单不存在");
                }
                o.require(order, "订单已关闭或已支付", "待付款");
                order.addProperty("payTime", System.currentTimeMillis());
                order.addProperty("orderStatus", "待收货");
                o.ship();
                return null;
            }
        });

        server.on("orderManage/confirmReceipt", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                o.require(order, "订单当前状态不能确认收货", "待收货");
                if (time(order, "shipTime") == 0) throw new ShopServer.ApiException("01", "拼团尚未成功，商品还未发货");
                order.addProperty("receiveTime", System.currentTimeMillis());
                order.addProperty("orderStatus", "待评价");
                return null;
            }
        });

        // 申请售后（退换货）：收货后、评价前
        server.on("orderManage/applyAftermarket", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                o.require(order, "订单当前状态不能申请退换货", "待评价");
                if (call.str("returnReasons").trim().isEmpty()) throw new ShopServer.ApiException("01", "请输入退换货原因");
                order.addProperty("returnReasons", call.str("returnReasons").trim());
                order.addProperty("refundTime", System.currentTimeMillis());
                order.addProperty("orderStatus", "退换货");
                return null;
            }
        });

        // 物流：由订单状态算出的轨迹（新的在前）
        server.on("orderManage/getLogisticsDetails", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                long payTime = time(order, "payTime");
                if (payTime == 0) throw new ShopServer.ApiException("01", "订单尚未付款，暂无物流信息");
                JsonObject address = order.getAsJsonObject("addressInfo");
                JsonArray traces = new JsonArray();
                trace(traces, time(order, "createTime"), "您的订单已提交");
                trace(traces, payTime, "订单已支付");
                long shipTime = time(order, "shipTime");
                if (shipTime == 0) {
                    trace(traces, payTime, "等待成团，成团后发货");
                } else {
                    trace(traces, shipTime, "商品已出库，" + o.express("expressName") + "已揽收，运单号" + o.oddNumbers(order));
                    trace(traces, shipTime, "包裹运输中，发往" + str(address, "detailAddress"));
                }
                long receiveTime = time(order, "receiveTime");
                if (receiveTime > 0) trace(traces, receiveTime, "已签收，签收人：" + str(address, "conSignee"));
                if (time(order, "refundTime") > 0) {
                    trace(traces, time(order, "refundTime"), "买家申请退换货：" + str(order, "returnReasons"));
                }
                JsonArray newest = new JsonArray();
                for (int i = traces.size() - 1; i >= 0; i--) newest.add(traces.get(i));
                JsonObject info = new JsonObject();
                info.addProperty("oddNumbers", shipTime > 0 ? o.oddNumbers(order) : "");
                info.addProperty("expressName", o.express("expressName"));
                info.addProperty("logisticsImgUrl", o.express("logisticsImgUrl"));
                info.addProperty("state", receiveTime > 0 ? "3" : shipTime > 0 ? "2" : "0");
                info.addProperty("tracesState", receiveTime > 0 ? "已签收" : shipTime > 0 ? "运输中" : "待发货");
                info.addProperty("tracesInfo", str(newest.get(0).getAsJsonObject(), "acceptStation"));
                JsonArray goods = new JsonArray();
                for (JsonObject p : lines(order)) {
                    goods.add(product(p, "productId", "productNum", "productImgUrl", "productAmount", "productSpec", "productNotice"));
                }
                JsonObject parcel = new JsonObject();
                parcel.add("logisticsInfo", info);
                parcel.add("traces", newest);
                parcel.add("productInfo", goods);
                JsonArray parcels = new JsonArray();
                parcels.add(parcel);
                JsonObject result = new JsonObject();
                result.add("tracesInfo", parcels);
                return result;
            }
        });

        // 待评价的商品及可选的评价标签（商品的标签，带该商品已有的次数）
        server.on("orderManage/getEvaluate", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                o.require(order, "订单当前状态不能评价", "待评价");
                JsonArray list = new JsonArray();
                for (JsonObject p : lines(order)) {
                    if (p.has("evaluated")) continue;
                    JsonObject bean = product(p, "productId", "orderProductId", "productNotice", "productSpec", "productAmount", "productImgUrl");
                    bean.addProperty("orderProductStatus", "待评价");
                    bean.addProperty("orderSn", str(order, "masterNo"));
                    JsonArray discuss = new JsonArray();
                    for (JsonElement t : o.tags) {
                        String tagId = str(t.getAsJsonObject(), "tagId");
                        int n = 0;
                        for (JsonObject e : o.server.goods.evaluations) {
                            if (!str(e, "productId").equals(str(p, "productId"))) continue;
                            for (JsonElement given : e.getAsJsonArray("tags")) if (given.getAsString().equals(tagId)) n++;
                        }
                        JsonObject tag = new JsonObject();
                        tag.addProperty("productDiscussId", tagId);
                        tag.addProperty("productDiscussName", str(t.getAsJsonObject(), "tagName"));
                        tag.addProperty("productDiscussNum", String.valueOf(n));
                        discuss.add(tag);
                    }
                    bean.add("discuss", discuss);
                    list.add(bean);
                }
                return list;
            }
        });

        server.on("orderManage/evaluate", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                JsonObject order = o.find(call);
                o.require(order, "订单当前状态不能评价", "待评价");
                JsonArray items = call.data.has("product") ? call.data.getAsJsonArray("product") : new JsonArray();
                if (items.size() == 0) throw new ShopServer.ApiException("01", "请选择评价的商品");
                List<JsonObject> chosen = new ArrayList<>();
                for (JsonElement e : items) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject p = null;
                    for (JsonObject line : lines(order)) if (str(line, "orderProductId").equals(str(item, "orderProductId"))) p = line;
                    if (p == null) throw new ShopServer.ApiException("01", "订单中没有该商品");
                    if (p.has("evaluated")) throw new ShopServer.ApiException("01", "该商品已评价");
                    if (str(item, "discussWord").trim().isEmpty()) throw new ShopServer.ApiException("01", "请输入评价内容");
                    chosen.add(p);
                }
                for (int i = 0; i < items.size(); i++) {
                    JsonObject item = items.get(i).getAsJsonObject();
                    JsonObject p = chosen.get(i);
                    p.addProperty("evaluated", true);
                    JsonArray pictures = item.get("fileImgUrl") instanceof JsonArray ? item.getAsJsonArray("fileImgUrl") : new JsonArray();
                    JsonObject evaluation = new JsonObject();
                    evaluation.addProperty("discussId", "o" + (++o.lastEvaluation));
                    evaluation.addProperty("productId", str(p, "productId"));
                    evaluation.addProperty("userName", str(user, "userName"));
                    evaluation.addProperty("headPortraitUrl", str(user, "headPortraitUrl"));
                    evaluation.addProperty("discussWord", str(item, "discussWord").trim());
                    evaluation.add("discussImage", pictures);
                    evaluation.addProperty("discussImageOrigin", pictures.size() > 0 ? pictures.get(0).getAsString() : "");
                    evaluation.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    evaluation.addProperty("praiseNum", "0");
                    evaluation.add("tags", item.get("productDiscussId") instanceof JsonArray ? item.getAsJsonArray("productDiscussId") : new JsonArray());
                    evaluation.add("praisedBy", new JsonArray());
                    o.server.goods.evaluations.add(evaluation);
                }
                boolean all = true;
                for (JsonObject p : lines(order)) all &= p.has("evaluated");
                if (all) order.addProperty("orderStatus", "已评价");
                return null;
            }
        });

        // 拼团订单（已付款的），分页
        server.on("orderManage/getGroupPurchaseOrder", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                List<JsonObject> group = new ArrayList<>();
                for (JsonObject order : o.mine(call.user().get("userId").getAsString())) {
                    if (!str(order, "groupBugId").isEmpty() && time(order, "payTime") > 0) group.add(order);
                }
                JsonArray list = new JsonArray();
                for (JsonObject order : HomeEndpoints.page(group, call)) {
                    boolean grouped = time(order, "shipTime") > 0;
                    String status = str(order, "orderStatus");
                    String code = !grouped ? "300" : "待收货".equals(status) ? "400" : "待评价".equals(status) ? "500" : "600";
                    JsonObject bean = new JsonObject();
                    bean.addProperty("orderNo", str(order, "masterNo"));
                    bean.addProperty("groupId", str(order, "groupBugId"));
                    bean.addProperty("groupType", grouped ? "1" : "0");
                    bean.addProperty("groupTypeMsg", grouped ? "拼团成功" : "拼团中");
                    bean.addProperty("orderStutsMsg", status);
                    bean.addProperty("orderMainStatus", code);
                    bean.addProperty("createDate", str(order, "downOrderTime"));
                    bean.addProperty("outOfPocket", str(order, "totalAmount"));
                    JsonArray goods = new JsonArray();
                    for (JsonObject p : lines(order)) {
                        JsonObject g = product(p, "productNum", "productAmount", "productNotice", "productSpec");
                        g.addProperty("productImgurl", str(p, "productImgUrl"));
                        g.addProperty("productOriginaLamount", str(p, "productAmount"));
                        goods.add(g);
                    }
                    bean.add("orderDTOS", goods);
                    list.add(bean);
                }
                return list;
            }
        });

        // 图片上传（multipart，字段 imgUrl）：返回每张图片的地址
        server.on("article/generatePaths", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                call.user();
                String type = call.contentType == null ? "" : call.contentType;
                int b = type.indexOf("boundary=");
                if (b < 0) throw new ShopServer.ApiException("01", "请选择图片");
                String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
                String body = new String(call.body, StandardCharsets.ISO_8859_1);
                List<String> paths = new ArrayList<>();
                for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                    int head = part.indexOf("\r\n\r\n");
                    int name = part.indexOf("filename=\"");
                    if (head < 0 || name < 0 || name > head) continue;
                    String file = part.substring(name + 10, part.indexOf('"', name + 10));
                    String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                    if (content.isEmpty()) continue;
                    String path = "/upload/" + (o.uploads.size() + 1) + "/" + file;
                    o.uploads.put(path, content.getBytes(StandardCharsets.ISO_8859_1));
                    paths.add(path);
                }
                if (paths.isEmpty()) throw new ShopServer.ApiException("01", "请选择图片");
                return paths;
            }
        });
        return o;
    }

    /** The user's orders, newest first, deleted ones left out; unpaid orders past the pay window are closed first. */
    public List<JsonObject> mine(String userId) {
        ship();
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> all = server.goods.orders.get(userId);
        if (all == null) return list;
        for (JsonObject order : all) {
            if (order.has("deleted")) continue;
            expire(order);
            list.add(order);
        }
        return list;
    }

    JsonObject find(ShopServer.Call call) throws ShopServer.ApiException {
        for (JsonObject order : mine(call.user().get("userId").getAsString())) {
            if (call.str("orderNo").equals(str(order, "masterNo"))) return order;
        }
        throw new ShopServer.ApiException("01", "订单不存在");
    }

    /** Any user's order by its number (the pay notice carries no user). */
    public JsonObject byNo(String orderNo) {
        for (List<JsonObject> list : server.goods.orders.values()) {
            for (JsonObject order : list) {
                if (orderNo.equals(str(order, "masterNo"))) {
                    expire(order);
                    return order;
                }
            }
        }
        return null;
    }

    void require(JsonObject order, String message, String... states) throws ShopServer.ApiException {
        for (String state : states) if (state.equals(str(order, "orderStatus"))) return;
        throw new ShopServer.ApiException("01", message);
    }

    /** Ships each paid order whose group buy is full (or that is no group buy), telling its buyer by a 500 message. */
    void ship() {
        for (Map.Entry<String, List<JsonObject>> mine : server.goods.orders.entrySet()) {
            for (JsonObject order : mine.getValue()) {
                if (time(order, "payTime") == 0 || time(order, "shipTime") > 0 || !grouped(order)) continue;
                order.addProperty("shipTime", System.currentTimeMillis());
                JsonObject first = lines(order).get(0);
                JsonObject message = new JsonObject();
                message.addProperty("messageTitle", "您的订单已发货");
                message.addProperty("orderNo", str(order, "masterNo"));
                message.addProperty("oddNumbers", oddNumbers(order));
                message.addProperty("productNotice", str(first, "productNotice"));
                message.addProperty("productImgUrl", str(first, "productImgUrl"));
                for (JsonObject user : server.users) {
                    if (mine.getKey().equals(str(user, "userId"))) MessageEndpoints.send(user, "500", message);
                }
            }
        }
    }

    /** A group buy is done once its group (goods' groups) is full; other orders need no group. */
    boolean grouped(JsonObject order) {
        String groupId = str(order, "groupBugId");
        if (groupId.isEmpty()) return true;
        for (JsonObject group : server.goods.groups) {
            if (groupId.equals(str(group, "groupBugId"))) {
                return group.getAsJsonArray("members").size() >= group.get("size").getAsInt();
            }
        }
        return false;
    }

    String oddNumbers(JsonObject order) {
        return express("prefix") + md5(str(order, "masterNo")).replaceAll("[^0-9]", "1").substring(0, 12);
    }

    String express(String name) {
        return data.getAsJsonObject("express").get(name).getAsString();
    }

    /** The order's goods lines, each numbered (orderProductId) on first use. */
    private static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray lines = order.getAsJsonArray("order");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            if (!line.has("orderProductId")) line.addProperty("orderProductId", str(order, "masterNo") + "-" + (i + 1));
            list.add(line);
        }
        return list;
    }

    private static void expire(JsonObject order) {
        if ("待付款".equals(str(order, "orderStatus"))
                && System.currentTimeMillis() - time(order, "createTime") > PAY_WINDOW_MS) {
            order.addProperty("orderStatus", "已取消");
        }
    }

    private static void trace(JsonArray traces, long time, String station) {
        JsonObject t = new JsonObject();
        t.addProperty("acceptStation", station);
        t.addProperty("acceptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
        t.addProperty("imgUrl", "");
        traces.add(t);
    }

    private static JsonObject product(JsonObject p, String... names) {
        JsonObject out = new JsonObject();
        for (String name : names) out.addProperty(name, str(p, name));
        return out;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long time(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
