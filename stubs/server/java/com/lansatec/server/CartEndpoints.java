// Stand-in server: the shopping cart endpoints (list, change quantity, delete) over each user's cart as goods detail
// fills it (GoodsEndpoints.carts), with GoodsEndpoints' stock per spec (an entry whose spec is sold out is shown as no
// longer valid).
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class CartEndpoints {
    private final GoodsEndpoints goods;

    private CartEndpoints(ShopServer server) {
        goods = server.goods;
    }

    static void register(final ShopServer server) {
        final CartEndpoints c = new CartEndpoints(server);
        // 购物车列表：库存与状态按现在的库存
        server.on("shoppingCart/queryShopCart", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonArray out = new JsonArray();
                for (JsonObject entry : c.cart(call)) {
                    int inStock = c.stock(entry);
                    JsonObject item = entry.deepCopy();
                    item.addProperty("productStock", "" + inStock);
                    item.addProperty("productState", inStock > 0 ? "1" : "0");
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
                    if (num > c.stock(entry)) throw new ShopServer.ApiException("01", "库存不足");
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
        List<JsonObject> cart = goods.carts.get(userId);
        if (cart == null) {
            cart = new ArrayList<>();
            goods.carts.put(userId, cart);
        }
        return cart;
    }

    private int stock(JsonObject entry) {
        Integer n = goods.stock.get(entry.get("dayanSpecId").getAsString());
        return n == null ? 0 : n;
    }
}
