// Stand-in server: the hometown and classify endpoints (classifications, regions and qualities, goods of a
// city by classification with the city's picture (inline PNG), goods by region / quality / classification) over catalogue.json and areas.json.
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

class HometownEndpoints {
    private static final String[][] QUALITIES = {{"isOrganic", "有机食品"}, {"isGreenFood", "绿色食品"},
            {"isWarranty", "品质保障"}, {"isLandMarkProduct", "地标产品"}};

    private final JsonObject catalogue;
    private final JsonArray areas;

    private HometownEndpoints(ShopServer server) {
        catalogue = server.catalogue;
        areas = server.load("areas.json").getAsJsonArray("areas");
    }

    static void register(final ShopServer server) {
        final HometownEndpoints h = new HometownEndpoints(server);
        // 自定义分类
        server.on("bannerManage/classIfiCation", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                return h.catalogue.getAsJsonArray("categories");
            }
        });
        // 大分类：plType 1 有商品的省份（地域），2 品质
        server.on("areaManage/getGeography", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonArray out = new JsonArray();
                int plType = call.num("plType", 0);
                if (plType == 1) {
                    for (JsonObject province : h.provinces()) {
                        String id = province.get("id").getAsString();
                        for (JsonObject g : h.goods()) {
                            if (id.equals(g.get("province").getAsString())) {
                                out.add(classify(id, province.get("areaName").getAsString()));
                                break;
                            }
                        }
                    }
                } else if (plType == 2) {
                    for (String[] q : QUALITIES) out.add(classify(q[0], q[1]));
                } else {
                    throw new ShopServer.ApiException("01", "分类类型错误");
                }
                return out;
            }
        });
        // 分类下的商品：plType 1 按省份，2 按品质，其他按自定义分类
        server.on("bannerManage/getProductListByGeography", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                String id = call.str("id");
                int plType = call.num("plType", 0);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject g : h.goods()) {
                    String key = plType == 1 ? "province" : plType == 2 ? id : "categoryId";
                    String want = plType == 2 ? "1" : id;
                    if (g.has(key) && want.equals(g.get(key).getAsString())) found.add(g);
                }
                JsonArray out = new JsonArray();
                for (JsonObject g : HomeEndpoints.page(found, call)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("productId", g.get("id").getAsString());
                    item.addProperty("productTitle", g.get("productNotice").getAsString());
                    item.addProperty("productImageUrl", g.get("photoUrl").getAsString());
                    item.addProperty("productPrice", g.get("orderAmount").getAsString());
                    item.addProperty("isPinkage", flag(g, "isPinkage"));
                    item.addProperty("organic", flag(g, "isOrganic"));
                    item.addProperty("greenFood", flag(g, "isGreenFood"));
                    item.addProperty("warranty", flag(g, "isWarranty"));
                    item.addProperty("landmarkProduct", flag(g, "isLandMarkProduct"));
                    item.addProperty("articleCount", "" + h.articles(g));
                    item.addProperty("quantityCount", g.get("saleVolumn").getAsString());
                    out.add(item);
                }
                return out;
            }
        });
        // 家乡的味道：家乡省市在某分类下的商品和城市图片
        server.on("bannerManage/getTasteByProductType", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                String type = call.str("productTypeId");
                String provinceName = call.str("province");
                String cityName = call.str("city");
                String provinceId = null;
                String cityId = null;
                for (JsonObject province : h.provinces()) {
                    if (!province.get("areaName").getAsString().equals(provinceName)) continue;
                    provinceId = province.get("id").getAsString();
                    for (JsonElement c : province.getAsJsonArray("children")) {
                        if (c.getAsJsonObject().get("areaName").getAsString().equals(cityName)) {
                            cityId = c.getAsJsonObject().get("id").getAsString();
                        }
                    }
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject g : h.goods()) {
                    if (!type.isEmpty() && !type.equals(g.get("categoryId").getAsString())) continue;
                    if (!provinceName.isEmpty() && !g.get("province").getAsString().equals(provinceId)) continue;
                    if (!cityName.isEmpty() && !g.get("cityName").getAsString().equals(cityName)) continue;
                    found.add(g);
                }
                JsonArray products = new JsonArray();
                for (JsonObject g : HomeEndpoints.page(found, call)) {
                    JsonObject item = g.deepCopy();
                    item.addProperty("articleNum", "" + h.articles(g));
                    products.add(item);
                }
                JsonObject out = new JsonObject();
                out.addProperty("imgUrl", cityId == null ? "" : picture(cityId));
                out.add("products", products);
                return out;
            }
        });
    }

    private List<JsonObject> goods() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("goods")) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> provinces() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement letter : areas) {
            for (JsonElement p : letter.getAsJsonObject().getAsJsonArray("children")) list.add(p.getAsJsonObject());
        }
        return list;
    }

    private int articles(JsonObject g) {
        int n = 0;
        for (JsonElement a : catalogue.getAsJsonArray("articles")) {
            if (g.get("id").getAsString().equals(a.getAsJsonObject().get("productId").getAsString())) n++;
        }
        return n;
    }

    private static String flag(JsonObject g, String name) {
        return g.has(name) ? g.get(name).getAsString() : "0";
    }

    /** The city's picture, inline (the stand-in has no image host): a small PNG in a colour of its own. */
    private static String picture(String cityId) {
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) for (int y = 0; y < 2; y++) image.setRGB(x, y, cityId.hashCode() & 0xffffff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static JsonObject classify(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("geographyName", name);
        o.addProperty("categoryName", name);
        return o;
    }
}
