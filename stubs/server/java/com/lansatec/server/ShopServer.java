// Stand-in for the shop's API server (not available): a small in-memory replacement serving the
// endpoints the app calls under /apiV1/, over the seed catalogue in stubs/server/data/catalogue.json.
package com.lansatec.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShopServer {
    public static final String ROOT = "/apiV1/";

    /** One endpoint: computes the answer's data from the call, or throws ApiException. */
    public interface Endpoint {
        Object handle(Call call) throws ApiException;
    }

    public static class ApiException extends Exception {
        final String code;

        public ApiException(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request: its {"data": ...} object, its token and the user it belongs to. */
    public class Call {
        public final JsonObject data;
        public final String token;
        public final byte[] body;
        public final String contentType;

        Call(JsonObject data, String token, byte[] body, String contentType) {
            this.data = data;
            this.token = token;
            this.body = body;
            this.contentType = contentType;
        }

        public String str(String name) {
            JsonElement e = data.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        public int num(String name, int otherwise) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The logged-in user; a request without a valid token is refused. */
        public JsonObject user() throws ApiException {
            JsonObject user = tokens.get(token);
            if (user == null) throw new ApiException("99", "请先登录");
            return user;
        }
    }

    public final Gson gson = new Gson();
    public final JsonObject seed;
    /** The goods catalogue (catalogue.json), loaded once: every part reads and changes this one. */
    public final JsonObject catalogue;
    public final List<JsonObject> users = new ArrayList<>();
    public final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The parts whose state other parts share. */
    public HomeEndpoints home;
    public GoodsEndpoints goods;
    public OrderEndpoints orders;
    public WalletEndpoints wallet;
    public EnterEndpoints enter;
    CommunityEndpoints community;
    private HttpServer http;

    public ShopServer() {
        InputStream in = ShopServer.class.getResourceAsStream("/seed.json");
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        catalogue = load("catalogue.json");
        community = CommunityEndpoints.register(this);
        enter = EnterEndpoints.register(this);
        home = HomeEndpoints.register(this);
        goods = GoodsEndpoints.register(this);
        HometownEndpoints.register(this);
        CartEndpoints.register(this);
        AddressEndpoints.register(this);
        orders = OrderEndpoints.register(this);
        MineEndpoints.register(this, orders);
        wallet = WalletEndpoints.register(this);
        MessageEndpoints.register(this, home);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A part's own seed data file in stubs/server/data. */
    public JsonObject load(String name) {
        InputStream in = ShopServer.class.getResourceAsStream("/" + name);
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A new user with the given phone and password, kept in memory. */
    public JsonObject newUser(String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", "u" + (users.size() + 1));
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("userName", phone);
        user.addProperty("headPortraitUrl", "");
        user.addProperty("sex", "");
        user.addProperty("homeTownStatus", "0");
        users.add(user);
        return user;
    }

    /** Logs the user in: a new token is issued and stored on the user. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        user.addProperty("token", token);
        return token;
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(ROOT, new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject answer = new JsonObject();
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try {
            JsonObject data = new JsonObject();
            if (type != null && type.startsWith("application/json") && body.length > 0) {
                JsonElement request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (request.isJsonObject() && request.getAsJsonObject().get("data") instanceof JsonObject) {
                    data = request.getAsJsonObject().getAsJsonObject("data");
                }
            }
            Object result;
            synchronized (this) {
                result = endpoint.handle(new Call(data, token == null ? "" : token, body, type));
            }
            answer.addProperty("returnCode", "00");
            answer.addProperty("returnMsg", "成功");
            answer.add("data", gson.toJsonTree(result));
        } catch (ApiException e) {
            answer.addProperty("returnCode", e.code);
            answer.addProperty("returnMsg", e.getMessage());
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Shop stand-in server on http://127.0.0.1:" + port + ROOT);
    }
}
