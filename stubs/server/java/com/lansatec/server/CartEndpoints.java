// Stand-in server: the shopping cart endpoints (list, change quantity, delete) over each user's cart, priced from
// catalogue.json with the stock in cart.json (an entry whose goods are sold out is shown as no longer valid).
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CartEndpoints {
    /** Each user's cart by userId; an entry: shopCartId, productId, dayanSpecId, shopNum (as goods detail adds them). */
    final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final JsonObject catalogue;
    private final JsonObject stock;

    private CartEndpoints(ShopServer server) {
        catalogue = server.load("catalogue.json");
        stock = server.load("cart.json").getAsJsonObject("stock");
    }

    static void register(final ShopServer server) {
        final CartEndpoints c = new CartEndpoints(server);
        // 购物车列表
        server.on("shoppingCart/queryShopCart", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonArray out = new JsonArray();
                for (JsonObject entry : c.cart(call)) {
                    String productId = entry.get("productId").getAsString();
                    JsonObject goods = c.goods(productId);
                    if (goods == null) continue;
                    JsonObject spec = null;
                    for (JsonElement s : goods.getAsJsonArray("specIdList")) {
                        if (s.getAsJsonObject().get("specId").getAsString().equals(entry.get("dayanSpecId").getAsString())) {
                            spec = s.getAsJsonObject();
                        }
                    }
                    int inStock = c.stock(productId);
                    JsonObject item = new JsonObject();
                    item.addProperty("shopCartId", entry.get("shopCartId").getAsString());
                    item.addProperty("productId", productId);
                    item.addProperty("shopNum", entry.get("shopNum").getAsString());
                    item.addProperty("productStock", "" + inStock);
                    item.addProperty("productState", inStock > 0 && spec != null ? "1" : "0");
                    item.addProperty("dayanSpecId", entry.get("dayanSpecId").getAsString());
                    item.addProperty("dayanSpec", spec == null ? "" : (spec.get("spec1").getAsString() + " "
                            + spec.get("spec2").getAsString() + " " + spec.get("spec3").getAsString()).trim());
                    item.addProperty("orderAmount", (spec == null ? goods.get("orderAmount") : spec.get("salesPrice")).getAsString());
                    item.addProperty("discountPrice", goods.get("discountPrice").getAsString());
                    item.addProperty("orderOriginalAmount", goods.get("orderOriginalAmount").getAsString());
                    item.addProperty("isOrNotDiscount", goods.get("isOrNotDiscount").getAsString());
                    item.addProperty("productUrl", goods.get("photoUrl").getAsString());
                    item.addProperty("productNotice", goods.get("productNotice").getAsString());
                    out.add(item);
                }
                return out;
            }
        });
        // 修改数量：1 到库存之间
        server.on("orderManage/addAndReduce", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                int num = call.num("shopNum", 0);
                for (JsonObject entry : c.cart(call)) {
                    if (!entry.get("shopCartId").getAsString().equals(call.str("shopCartId"))) continue;
                    if (num < 1) throw new ShopServer.ApiException("01", "数量不能少于1");
                    if (num > c.stock(entry.get("productId").getAsString())) throw new ShopServer.ApiException("01", "库存不足");
                    entry.addProperty("shopNum", "" + num);
                    return null;
                }
                throw new ShopServer.ApiException("01", "购物车中没有该商品");
            }
        });
        // 删除
        server.on("shoppingCart/deleteShopCart", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                List<String> ids = new ArrayList<>();
                JsonElement list = call.data.get("shopCartId");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement id : list.getAsJsonArray()) ids.add(id.getAsString());
                }
                List<JsonObject> cart = c.cart(call);
                List<JsonObject> gone = new ArrayList<>();
                for (JsonObject entry : cart) {
                    if (ids.contains(entry.get("shopCartId").getAsString())) gone.add(entry);
                }
                if (gone.isEmpty()) throw new ShopServer.ApiException("01", "请选择要删除的商品");
                cart.removeAll(gone);
                return null;
            }
        });
    }

    private List<JsonObject> cart(ShopServer.Call call) throws ShopServer.ApiException {
        String userId = call.user().get("userId").getAsString();
        List<JsonObject> cart = carts.get(userId);
        if (cart == null) {
            cart = new ArrayList<>();
            carts.put(userId, cart);
        }
        return cart;
    }

    private JsonObject goods(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("goods")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private int stock(String productId) {
        return stock.has(productId) ? stock.get(productId).getAsInt() : 0;
    }
}
