// Stand-in server: the community endpoints (topics and posts) over the seed topics.
package com.lansatec.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CommunityEndpoints {

    static void register(final ShopServer server) {
        // 最热话题：阅读量最高的话题
        server.on("article/queryTopicInfoLimit1", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                JsonObject hottest = null;
                for (JsonElement e : server.seed.getAsJsonArray("topics")) {
                    JsonObject topic = e.getAsJsonObject();
                    if (hottest == null || topic.get("readingVolume").getAsInt() > hottest.get("readingVolume").getAsInt()) {
                        hottest = topic;
                    }
                }
                return hottest;
            }
        });
    }
}
