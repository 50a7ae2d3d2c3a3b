// Stand-in server: delivery addresses per user (kept on the user as "addresses") and the area list.
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class AddressEndpoints {
    private static final String[] FIELDS = {"conSignee", "phoneNumber", "shippingProvince", "shippingCity", "shippingCounty", "detailAddress"};

    private int next = 1;

    static void register(final ShopServer server) {
        final AddressEndpoints book = new AddressEndpoints();
        final JsonArray areas = server.load("areas.json").getAsJsonArray("areas");
        server.on("getArea/getAllArea", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                return areas;
            }
        });
        server.on("addressManage/queryAddress", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                // 默认地址排在最前
                JsonArray list = new JsonArray();
                JsonArray all = addresses(call.user());
                for (JsonElement e : all) if (isDefault(e)) list.add(e);
                for (JsonElement e : all) if (!isDefault(e)) list.add(e);
                return list;
            }
        });
        server.on("addressManage/queryByPhoneAndAddressId", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return find(call.user(), call.str("addressId"));
            }
        });
        server.on("addressManage/addAddress", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                JsonObject address = new JsonObject();
                fill(user, address, call);
                address.addProperty("addressId", "a" + book.next++);
                addresses(user).add(address);
                return null;
            }
        });
        server.on("addressManage/updateAddress", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                fill(user, find(user, call.str("addressId")), call);
                return null;
            }
        });
        server.on("addressManage/deleteAddress", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                addresses(user).remove(find(user, call.str("addressId")));
                return null;
            }
        });
        server.on("addressManage/updateIsDefault", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                setState(user, find(user, call.str("addressId")), "1".equals(call.str("isNotDefault")));
                return null;
            }
        });
    }

    private static JsonArray addresses(JsonObject user) {
        if (!user.has("addresses")) user.add("addresses", new JsonArray());
        return user.getAsJsonArray("addresses");
    }

    private static boolean isDefault(JsonElement address) {
        return "1".equals(address.getAsJsonObject().get("addressState").getAsString());
    }

    private static JsonObject find(JsonObject user, String addressId) throws ShopServer.ApiException {
        for (JsonElement e : addresses(user)) {
            if (e.getAsJsonObject().get("addressId").getAsString().equals(addressId)) return e.getAsJsonObject();
        }
        throw new ShopServer.ApiException("01", "地址不存在");
    }

    /** Checks and copies the request's fields into the address; addressState 1 makes it the only default. */
    private static void fill(JsonObject user, JsonObject address, ShopServer.Call call) throws ShopServer.ApiException {
        if (call.str("conSignee").trim().isEmpty()) throw new ShopServer.ApiException("01", "请输入收货人姓名");
        if (!call.str("phoneNumber").matches("1\\d{10}")) throw new ShopServer.ApiException("01", "手机号不正确");
        if (call.str("shippingProvince").isEmpty() || call.str("shippingCity").isEmpty() || call.str("shippingCounty").isEmpty()) {
            throw new ShopServer.ApiException("01", "请选择省市区");
        }
        if (call.str("detailAddress").trim().isEmpty()) throw new ShopServer.ApiException("01", "请输入详细地址");
        for (String field : FIELDS) address.addProperty(field, call.str(field));
        setState(user, address, "1".equals(call.str("addressState")));
    }

    private static void setState(JsonObject user, JsonObject address, boolean isDefault) {
        if (isDefault) {
            for (JsonElement e : addresses(user)) e.getAsJsonObject().addProperty("addressState", "0");
        }
        address.addProperty("addressState", isDefault ? "1" : "0");
    }
}
