// Stand-in server: the order endpoints (lists by state, detail, cancel, pay again, payment notice, refund, receipt,
// delete, evaluation, logistics traces computed from the order's state, group-buy orders) and picture upload.
//
// An order is a JsonObject in `orders`: orderNo, userId, orderStatus (待付款 待收货 待评价 已评价 已取消 退换货),
// createTime / payTime / receiveTime / refundTime (ms, 0 = not yet), products [{orderProductId, productId, specId,
// productNum, productAmount, productNotice, productSpec, productImgUrl, evaluated}], address {conSignee, signeePhone,
// detailAddress}, buyerMsg, totalAmount, payAmount, groupId ("" = not a group buy), prepayId, returnReasons, deleted.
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
    static final int GROUP_SIZE = 2;

    public final List<JsonObject> orders = new ArrayList<>();
    /** Evaluations made here: productId, userId, userName, headPortraitUrl, discussWord, fileImgUrl, tags, productSpec, createTime. */
    public final List<JsonObject> evaluations = new ArrayList<>();
    /** Uploaded pictures: path -> bytes. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Map<String, Integer>> tagCounts = new HashMap<>();
    private final JsonObject data;
    private int prepays;

    private OrderEndpoints(ShopServer server) {
        data = server.load("orders.json");
    }

    static OrderEndpoints register(final ShopServer server) {
        final OrderEndpoints o = new OrderEndpoints(server);

        // 订单列表：全部 / 待付款 / 待收货 / 待评价（新的在前）
        server.on("orderManage/getOrderCount", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String userId = call.user().get("userId").getAsString();
                String status = call.str("orderStatus");
                JsonArray list = new JsonArray();
                for (JsonObject order : o.mine(userId)) {
                    if (!"全部".equals(status) && !"".equals(status) && !status.equals(str(order, "orderStatus"))) continue;
                    JsonObject bean = new JsonObject();
                    bean.addProperty("masterNo", str(order, "orderNo"));
                    bean.addProperty("orderStatus", str(order, "orderStatus"));
                    bean.addProperty("totalAmount", str(order, "totalAmount"));
                    JsonArray goods = new JsonArray();
                    int count = 0;
                    for (JsonElement e : order.getAsJsonArray("products")) {
                        JsonObject p = e.getAsJsonObject();
                        count += p.get("productNum").getAsInt();
                        goods.add(product(p, "productNum", "productAmount", "productSpec", "specId", "productNotice", "productImgUrl", "productId"));
                    }
                    bean.addProperty("productNum", String.valueOf(count));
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
                bean.addProperty("totalAmount", str(order, "totalAmount"));
                long left = "待付款".equals(str(order, "orderStatus"))
                        ? (PAY_WINDOW_MS - (System.currentTimeMillis() - order.get("createTime").getAsLong())) / 1000 : 0;
                bean.addProperty("milliSecond", Math.max(0, left));
                bean.add("addressInfo", order.getAsJsonObject("address"));
                JsonObject info = new JsonObject();
                info.addProperty("orderStatus", str(order, "orderStatus"));
                info.addProperty("orderNo", str(order, "orderNo"));
                boolean paid = time(order, "payTime") > 0;
                info.addProperty("oddNumbers", paid ? o.oddNumbers(order) : "");
                info.addProperty("expressName", paid ? o.express("expressName") : "");
                info.addProperty("downOrderTime", format(order.get("createTime").getAsLong()));
                info.addProperty("distributionMode", "快递");
                info.addProperty("payAmount", str(order, "payAmount"));
                info.addProperty("payWay", paid ? "微信支付" : "");
                bean.add("appOrderInfo", info);
                JsonArray goods = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("products")) {
                    goods.add(product(e.getAsJsonObject(), "productNotice", "productNum", "productId", "productAmount", "productSpec", "productImgUrl"));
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
                o.require(order, "订单当前状态不能删除", "已取消", "待评价", "已评价");
                order.addProperty("deleted", true);
                return null;
            }
        });

        // 再次付款：为待付款订单生成微信预支付单
        server.on("orderManage/pendingPay", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                o.require(order, "订单已关闭或已支付", "待付款");
                String prepayId = "wx" + (++o.prepays) + str(order, "orderNo");
                order.addProperty("prepayId", prepayId);
                JsonObject pay = new JsonObject();
                pay.addProperty("appid", "wxstandin");
                pay.addProperty("partnerid", "1900000000");
                pay.addProperty("prepayid", prepayId);
                pay.addProperty("noncestr", md5(prepayId + "nonce").substring(0, 16));
                pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("packageValue", "Sign=WXPay");
                pay.addProperty("sign", md5(prepayId + str(order, "payAmount")));
                pay.addProperty("masterNo", str(order, "orderNo"));
                return pay;
            }
        });

        // 支付结果通知（由支付方发来，不带用户）：预支付单号对上则订单已付款，随即发货
        server.on("orderManage/payNotify", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.byNo(call.str("orderNo"));
                if (order == null || !call.str("prepayid").equals(str(order, "prepayId"))) {
                    throw new ShopServer.ApiException("01", "支付单不存在");
                }
                o.require(order, "订单已关闭或已支付", "待付款");
                order.addProperty("payTime", System.currentTimeMillis());
                order.addProperty("orderStatus", "待收货");
                return null;
            }
        });

        server.on("orderManage/confirmReceipt", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                o.require(order, "订单当前状态不能确认收货", "待收货");
                if (!o.grouped(order)) throw new ShopServer.ApiException("01", "拼团尚未成功，商品还未发货");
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
                JsonArray traces = new JsonArray();
                trace(traces, order.get("createTime").getAsLong(), "您的订单已提交");
                trace(traces, payTime, "订单已支付");
                boolean shipped = o.grouped(order);
                if (!shipped) {
                    trace(traces, payTime, "等待成团，成团后发货");
                } else {
                    trace(traces, payTime, "商品已出库，" + o.express("expressName") + "已揽收，运单号" + o.oddNumbers(order));
                    trace(traces, payTime, "包裹运输中，发往" + str(order.getAsJsonObject("address"), "detailAddress"));
                }
                long receiveTime = time(order, "receiveTime");
                if (receiveTime > 0) {
                    trace(traces, receiveTime, "已签收，签收人：" + str(order.getAsJsonObject("address"), "conSignee"));
                }
                if (time(order, "refundTime") > 0) {
                    trace(traces, time(order, "refundTime"), "买家申请退换货：" + str(order, "returnReasons"));
                }
                JsonArray newest = new JsonArray();
                for (int i = traces.size() - 1; i >= 0; i--) newest.add(traces.get(i));
                traces = newest;
                JsonObject info = new JsonObject();
                info.addProperty("oddNumbers", shipped ? o.oddNumbers(order) : "");
                info.addProperty("expressName", o.express("expressName"));
                info.addProperty("logisticsImgUrl", o.express("logisticsImgUrl"));
                info.addProperty("state", receiveTime > 0 ? "3" : shipped ? "2" : "0");
                info.addProperty("tracesState", receiveTime > 0 ? "已签收" : shipped ? "运输中" : "待发货");
                info.addProperty("tracesInfo", str(traces.get(0).getAsJsonObject(), "acceptStation"));
                JsonArray goods = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("products")) {
                    goods.add(product(e.getAsJsonObject(), "productId", "productNum", "productImgUrl", "productAmount", "productSpec", "productNotice"));
                }
                JsonObject parcel = new JsonObject();
                parcel.add("logisticsInfo", info);
                parcel.add("traces", traces);
                parcel.add("productInfo", goods);
                JsonArray parcels = new JsonArray();
                parcels.add(parcel);
                JsonObject result = new JsonObject();
                result.add("tracesInfo", parcels);
                return result;
            }
        });

        // 待评价的商品及可选的评价标签
        server.on("orderManage/getEvaluate", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject order = o.find(call);
                o.require(order, "订单当前状态不能评价", "待评价");
                JsonArray list = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.has("evaluated") && p.get("evaluated").getAsBoolean()) continue;
                    JsonObject bean = product(p, "productId", "orderProductId", "productNotice", "productSpec", "productAmount", "productImgUrl");
                    bean.addProperty("orderProductStatus", "待评价");
                    bean.addProperty("orderSn", str(order, "orderNo"));
                    Map<String, Integer> counts = o.tagCounts.get(str(p, "productId"));
                    JsonArray discuss = new JsonArray();
                    for (JsonElement t : o.data.getAsJsonArray("discussTags")) {
                        JsonObject tag = t.getAsJsonObject().deepCopy();
                        Integer n = counts == null ? null : counts.get(str(tag, "productDiscussId"));
                        tag.addProperty("productDiscussNum", String.valueOf(n == null ? 0 : n));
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
                for (JsonElement e : items) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject p = null;
                    for (JsonElement pe : order.getAsJsonArray("products")) {
                        if (str(pe.getAsJsonObject(), "orderProductId").equals(str(item, "orderProductId"))) p = pe.getAsJsonObject();
                    }
                    if (p == null) throw new ShopServer.ApiException("01", "订单中没有该商品");
                    if (p.has("evaluated") && p.get("evaluated").getAsBoolean()) throw new ShopServer.ApiException("01", "该商品已评价");
                    if (str(item, "discussWord").trim().isEmpty()) throw new ShopServer.ApiException("01", "请输入评价内容");
                }
                for (JsonElement e : items) {
                    JsonObject item = e.getAsJsonObject();
                    for (JsonElement pe : order.getAsJsonArray("products")) {
                        JsonObject p = pe.getAsJsonObject();
                        if (!str(p, "orderProductId").equals(str(item, "orderProductId"))) continue;
                        p.addProperty("evaluated", true);
                        JsonArray tags = item.has("productDiscussId") && item.get("productDiscussId").isJsonArray()
                                ? item.getAsJsonArray("productDiscussId") : new JsonArray();
                        Map<String, Integer> counts = o.tagCounts.get(str(p, "productId"));
                        if (counts == null) o.tagCounts.put(str(p, "productId"), counts = new HashMap<>());
                        for (JsonElement t : tags) {
                            Integer n = counts.get(t.getAsString());
                            counts.put(t.getAsString(), n == null ? 1 : n + 1);
                        }
                        JsonObject evaluation = new JsonObject();
                        evaluation.addProperty("productId", str(p, "productId"));
                        evaluation.addProperty("productSpec", str(p, "productSpec"));
                        evaluation.addProperty("userId", str(user, "userId"));
                        evaluation.addProperty("userName", str(user, "userName"));
                        evaluation.addProperty("headPortraitUrl", str(user, "headPortraitUrl"));
                        evaluation.addProperty("discussWord", str(item, "discussWord").trim());
                        evaluation.add("fileImgUrl", item.has("fileImgUrl") && item.get("fileImgUrl").isJsonArray()
                                ? item.getAsJsonArray("fileImgUrl") : new JsonArray());
                        evaluation.add("tags", tags);
                        evaluation.addProperty("createTime", System.currentTimeMillis());
                        o.evaluations.add(evaluation);
                    }
                }
                boolean all = true;
                for (JsonElement pe : order.getAsJsonArray("products")) {
                    JsonObject p = pe.getAsJsonObject();
                    all &= p.has("evaluated") && p.get("evaluated").getAsBoolean();
                }
                if (all) order.addProperty("orderStatus", "已评价");
                return null;
            }
        });

        // 拼团订单（已付款的），分页
        server.on("orderManage/getGroupPurchaseOrder", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String userId = call.user().get("userId").getAsString();
                int page = Math.max(1, call.num("page", 1));
                int size = Math.max(1, call.num("size", 10));
                List<JsonObject> group = new ArrayList<>();
                for (JsonObject order : o.mine(userId)) {
                    if (!str(order, "groupId").isEmpty() && time(order, "payTime") > 0) group.add(order);
                }
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(group.size(), page * size); i++) {
                    JsonObject order = group.get(i);
                    boolean grouped = o.grouped(order);
                    String status = str(order, "orderStatus");
                    String code = !grouped ? "300" : "待收货".equals(status) ? "400" : "待评价".equals(status) ? "500" : "600";
                    JsonObject bean = new JsonObject();
                    bean.addProperty("orderNo", str(order, "orderNo"));
                    bean.addProperty("groupId", str(order, "groupId"));
                    bean.addProperty("groupType", grouped ? "1" : "0");
                    bean.addProperty("groupTypeMsg", grouped ? "拼团成功" : "拼团中");
                    bean.addProperty("orderStutsMsg", status);
                    bean.addProperty("orderMainStatus", code);
                    bean.addProperty("createDate", format(order.get("createTime").getAsLong()));
                    bean.addProperty("outOfPocket", str(order, "payAmount"));
                    JsonArray goods = new JsonArray();
                    for (JsonElement e : order.getAsJsonArray("products")) {
                        JsonObject p = e.getAsJsonObject();
                        JsonObject g = product(p, "productNum", "productAmount", "productNotice", "productSpec");
                        g.addProperty("productImgurl", str(p, "productImgUrl"));
                        g.addProperty("productOriginaLamount", p.has("productOriginalAmount") ? str(p, "productOriginalAmount") : str(p, "productAmount"));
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

    /** The user's orders, newest first; unpaid orders past the pay window are closed first. */
    List<JsonObject> mine(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders) {
            if (!userId.equals(str(order, "userId")) || (order.has("deleted") && order.get("deleted").getAsBoolean())) continue;
            expire(order);
            list.add(0, order);
        }
        return list;
    }

    JsonObject find(ShopServer.Call call) throws ShopServer.ApiException {
        String userId = call.user().get("userId").getAsString();
        JsonObject order = byNo(call.str("orderNo"));
        if (order == null || !userId.equals(str(order, "userId")) || (order.has("deleted") && order.get("deleted").getAsBoolean())) {
            throw new ShopServer.ApiException("01", "订单不存在");
        }
        return order;
    }

    JsonObject byNo(String orderNo) {
        for (JsonObject order : orders) {
            if (orderNo.equals(str(order, "orderNo"))) {
                expire(order);
                return order;
            }
        }
        return null;
    }

    void require(JsonObject order, String message, String... states) throws ShopServer.ApiException {
        for (String state : states) if (state.equals(str(order, "orderStatus"))) return;
        throw new ShopServer.ApiException("01", message);
    }

    /** A group-buy order is shipped once enough paid orders joined its group; other orders always. */
    boolean grouped(JsonObject order) {
        String groupId = str(order, "groupId");
        if (groupId.isEmpty()) return true;
        int members = 0;
        for (JsonObject other : orders) {
            if (groupId.equals(str(other, "groupId")) && time(other, "payTime") > 0) members++;
        }
        return members >= GROUP_SIZE;
    }

    String oddNumbers(JsonObject order) {
        return express("prefix") + md5(str(order, "orderNo")).replaceAll("[^0-9]", "1").substring(0, 12);
    }

    String express(String name) {
        return data.getAsJsonObject("express").get(name).getAsString();
    }

    private static void expire(JsonObject order) {
        if ("待付款".equals(str(order, "orderStatus"))
                && System.currentTimeMillis() - order.get("createTime").getAsLong() > PAY_WINDOW_MS) {
            order.addProperty("orderStatus", "已取消");
        }
    }

    private static void trace(JsonArray traces, long time, String station) {
        JsonObject t = new JsonObject();
        t.addProperty("acceptStation", station);
        t.addProperty("acceptTime", format(time));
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

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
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
