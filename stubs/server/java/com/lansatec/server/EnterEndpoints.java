// Stand-in server: the account endpoints (SMS codes, register, log in by password / code / WeChat, reset the
// password, user agreement, hometown) over the server's users.
package com.lansatec.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class EnterEndpoints {

    static final String SMS_REGISTER = "1";
    static final String SMS_LOGIN = "2";
    static final String SMS_PASSWORD = "3";

    private final ShopServer server;
    /** The last code sent, by phone and SMS type ("phone|type"); shared with the wallet part. */
    public final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    private EnterEndpoints(ShopServer server) {
        this.server = server;
    }

    static EnterEndpoints register(final ShopServer server) {
        final EnterEndpoints e = new EnterEndpoints(server);
        final JsonObject seed = server.load("enter.json");

        server.on("user/sendSms", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String phone = e.phone(call);
                String type = call.str("smsType");
                JsonObject user = e.byPhone(phone);
                if (SMS_REGISTER.equals(type)) {
                    if (user != null) throw new ShopServer.ApiException("01", "该手机号已注册");
                } else if (SMS_LOGIN.equals(type) || SMS_PASSWORD.equals(type)) {
                    if (user == null) throw new ShopServer.ApiException("01", "该手机号未注册");
                } else {
                    throw new ShopServer.ApiException("01", "短信类型错误");
                }
                String code = String.valueOf(100000 + e.random.nextInt(900000));
                e.codes.put(phone + "|" + type, code);
                JsonObject answer = new JsonObject();
                answer.addProperty("veryCode", code);
                return answer;
            }
        });
        server.on("user/register", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String phone = e.phone(call);
                if (e.byPhone(phone) != null) throw new ShopServer.ApiException("01", "该手机号已注册");
                String password = call.str("passWord");
                if (password.length() < 6) throw new ShopServer.ApiException("01", "密码不少于6位");
                e.useCode(phone, SMS_REGISTER, call.str("veryCode"));
                server.newUser(phone, password);
                return null;
            }
        });
        server.on("user/checkLogin", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = e.byPhone(e.phone(call));
                if (user == null) throw new ShopServer.ApiException("01", "该手机号未注册");
                if (!user.get("password").getAsString().equals(call.str("passWord"))) {
                    throw new ShopServer.ApiException("01", "密码错误");
                }
                return e.logIn(user);
            }
        });
        server.on("user/fastLogin", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String phone = e.phone(call);
                JsonObject user = e.byPhone(phone);
                if (user == null) throw new ShopServer.ApiException("01", "该手机号未注册");
                e.useCode(phone, SMS_LOGIN, call.str("veryCode"));
                return e.logIn(user);
            }
        });
        server.on("user/updatePass", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String phone = e.phone(call);
                JsonObject user = e.byPhone(phone);
                if (user == null) throw new ShopServer.ApiException("01", "该手机号未注册");
                String password = call.str("newPassword");
                if (password.length() < 6) throw new ShopServer.ApiException("01", "密码不少于6位");
                if (!password.equals(call.str("regPassword"))) throw new ShopServer.ApiException("01", "两次输入的密码不一致");
                e.useCode(phone, SMS_PASSWORD, call.str("veryCode"));
                user.addProperty("password", password);
                return null;
            }
        });
        server.on("user/weixiAndriodIosLogin", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                String unionid = call.str("unionid");
                if (unionid.isEmpty()) throw new ShopServer.ApiException("01", "微信授权失败");
                JsonObject user = null;
                for (JsonObject u : server.users) {
                    if (u.has("unionid") && unionid.equals(u.get("unionid").getAsString())) user = u;
                }
                if (user == null) {
                    user = server.newUser("", "");
                    user.addProperty("unionid", unionid);
                    user.addProperty("userName", call.str("name"));
                    user.addProperty("headPortraitUrl", call.str("iconurl"));
                    user.addProperty("sex", call.str("gender"));
                }
                return e.logIn(user);
            }
        });
        server.on("user/userAgreement", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                return seed.get("agreement").getAsString();
            }
        });
        server.on("user/updateHomeTown", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                String province = call.str("homeTownProvince");
                String city = call.str("homeTownCity");
                String county = call.str("homeTownCounty");
                if (!e.areaExists(province, city, county)) throw new ShopServer.ApiException("01", "请选择正确的家乡");
                user.addProperty("homeTownProvince", province);
                user.addProperty("homeTownCity", city);
                user.addProperty("homeTownCounty", county);
                user.addProperty("homeTownStatus", "1");
                return null;
            }
        });
        return e;
    }

    private String phone(ShopServer.Call call) throws ShopServer.ApiException {
        String phone = call.str("phoneNumber");
        if (!phone.matches("1\\d{10}")) throw new ShopServer.ApiException("01", "手机号不正确");
        return phone;
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject user : server.users) {
            if (phone.equals(user.get("phone").getAsString())) return user;
        }
        return null;
    }

    /** A code is good once: the last one sent to that phone for that purpose. */
    private void useCode(String phone, String type, String code) throws ShopServer.ApiException {
        String key = phone + "|" + type;
        if (code.isEmpty() || !code.equals(codes.get(key))) throw new ShopServer.ApiException("01", "验证码错误");
        codes.remove(key);
    }

    /** Issues a new token; the answer is the user as the app's UserBean reads it. */
    private JsonObject logIn(JsonObject user) {
        server.issueToken(user);
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        answer.remove("unionid");
        answer.remove("follows");
        return answer;
    }

    private boolean areaExists(String province, String city, String county) {
        for (JsonElement letter : server.load("areas.json").getAsJsonArray("areas")) {
            JsonElement p = named(letter, province);
            JsonElement c = p == null ? null : named(p, city);
            if (c != null && named(c, county) != null) return true;
        }
        return false;
    }

    private static JsonElement named(JsonElement parent, String name) {
        JsonElement children = parent.getAsJsonObject().get("children");
        if (children == null || name.isEmpty()) return null;
        for (JsonElement child : children.getAsJsonArray()) {
            if (name.equals(child.getAsJsonObject().get("areaName").getAsString())) return child;
        }
        return null;
    }
}
