// Stand-in server: wallet (balance, income and withdrawal records, withdrawal account, withdraw), phone check and
// binding, red packets, gift cards (bind by card number, list, bills) and the daily sign-in.
//
// Each user's wallet is a JsonObject on the user ("wallet", made on first use), so the order part can spend from it:
// balance ("0.00"), records [ExpensesIncomeBean: transactionTypeCode 1 income / 2 withdrawal, transactionType,
// transactionAmount, createDate, userName, productNotice, userId] (newest first), realName, openId,
// signIns ["yyyy-MM-dd"], coupons [RedPacketsBean; couuponStatus 未使用 / 已使用], giftCards [GiftCardBean + bills
// [{expenditure, createDate}]]. Unbound gift cards come from wallet.json and are kept here.
package com.lansatec.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static com.lansatec.server.OrderEndpoints.str;

public class WalletEndpoints {
    /** Phone-binding SMS codes by "phone|2": user/sendSms from a logged-in user without a phone comes here. */
    public Map<String, String> smsCodes = new HashMap<>();
    private final ShopServer server;
    private final JsonObject seed;
    /** Gift cards by upper-case card number. */
    private final Map<String, JsonObject> cards = new HashMap<>();
    private int coupons;

    private WalletEndpoints(ShopServer server) {
        this.server = server;
        seed = server.load("wallet.json");
        for (JsonElement e : seed.getAsJsonArray("giftCards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            card.addProperty("id", "g" + (cards.size() + 1));
            card.addProperty("remainingSum", card.get("faceValue").getAsString());
            card.add("bills", new JsonArray());
            cards.put(card.get("cardNumber").getAsString().toUpperCase(Locale.ROOT), card);
        }
    }

    static WalletEndpoints register(final ShopServer server) {
        final WalletEndpoints w = new WalletEndpoints(server);

        // 绑定手机的验证码：已登录、未绑定手机的用户（smsType 2）任一号码可取，其余照旧由账户部分发送
        final ShopServer.Endpoint sendSms = server.endpoints.get("user/sendSms");
        server.on("user/sendSms", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = server.tokens.get(call.token);
                if (user == null || !str(user, "phone").isEmpty() || !"2".equals(call.str("smsType"))) return sendSms.handle(call);
                if (call.str("phoneNumber").isEmpty()) throw new ShopServer.ApiException("01", "请输入手机号");
                String code = String.valueOf(100000 + new Random().nextInt(900000));
                w.smsCodes.put(call.str("phoneNumber") + "|2", code);
                JsonObject answer = new JsonObject();
                answer.addProperty("veryCode", code);
                return answer;
            }
        });
        server.on("purse/queryPacketAmount", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return w.wallet(call.user()).get("balance").getAsString();
            }
        });
        // 提现账户：已实名并绑定微信为 "1"
        server.on("purse/queryBindingStatus", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                JsonObject wallet = w.wallet(user);
                String openId = str(wallet, "openId").isEmpty() ? str(user, "openId") : str(wallet, "openId");
                JsonObject bean = new JsonObject();
                bean.addProperty("amount", new BigDecimal(wallet.get("balance").getAsString()).doubleValue());
                bean.addProperty("status", verified(wallet) ? "1" : "0");
                bean.addProperty("openId", openId);
                return bean;
            }
        });
        server.on("purse/queryGuideFlowWater", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                List<JsonObject> records = new ArrayList<>();
                for (JsonElement e : w.wallet(call.user()).getAsJsonArray("records")) records.add(e.getAsJsonObject());
                return HomeEndpoints.page(records, call);
            }
        });
        server.on("user/checkVerified", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject wallet = w.wallet(call.user());
                String realName = call.str("realName").trim();
                if (realName.isEmpty()) throw new ShopServer.ApiException("01", "请输入您的真实姓名!");
                if (call.str("openid").isEmpty()) throw new ShopServer.ApiException("01", "请绑定微信id");
                wallet.addProperty("realName", realName);
                wallet.addProperty("openId", call.str("openid"));
                return null;
            }
        });
        server.on("orderManage/withDraw", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                JsonObject wallet = w.wallet(user);
                BigDecimal amount;
                try {
                    amount = new BigDecimal(call.str("cashAmount")).setScale(2, RoundingMode.HALF_UP);
                } catch (NumberFormatException e) {
                    throw new ShopServer.ApiException("01", "提现金额不正确");
                }
                if (amount.signum() <= 0) throw new ShopServer.ApiException("01", "提现金额不能小于0!");
                if (!verified(wallet)) throw new ShopServer.ApiException("01", "请先完成提取设置");
                BigDecimal balance = new BigDecimal(wallet.get("balance").getAsString());
                if (amount.compareTo(balance) > 0) throw new ShopServer.ApiException("01", "余额不足");
                wallet.addProperty("balance", money(balance.subtract(amount)));
                addRecord(user, "2", "提现", "-" + money(amount), str(wallet, "realName"), "提现到微信");
                return null;
            }
        });
        // 是否已绑定手机："1" 已绑定
        server.on("user/checkUserPhone", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return str(call.user(), "phone").isEmpty() ? "0" : "1";
            }
        });
        server.on("user/bindingPhone", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                String phone = call.str("phoneNumber");
                String code = w.smsCodes.get(phone + "|2");
                if (code == null || !code.equals(call.str("veryCode"))) throw new ShopServer.ApiException("01", "验证码错误");
                for (JsonObject u : server.users) {
                    if (u != user && phone.equals(str(u, "phone"))) throw new ShopServer.ApiException("01", "该手机号已被绑定");
                }
                user.addProperty("phone", phone);
                w.smsCodes.remove(phone + "|2");
                return null;
            }
        });
        server.on("user/myCoupon", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                return w.coupons(call.user(), null);
            }
        });
        // 下单可用红包：未使用、未过期且满足门槛
        server.on("orderManage/checkUsableCouupon", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                BigDecimal total;
                try {
                    total = new BigDecimal(call.str("totalAmount"));
                } catch (NumberFormatException e) {
                    throw new ShopServer.ApiException("01", "订单金额不正确");
                }
                return w.coupons(call.user(), total);
            }
        });
        server.on("giftCard/getGiftCardList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonArray list = new JsonArray();
                for (JsonElement e : w.wallet(call.user()).getAsJsonArray("giftCards")) {
                    JsonObject bean = e.getAsJsonObject().deepCopy();
                    bean.remove("bills");
                    list.add(bean);
                }
                return list;
            }
        });
        // 绑定礼品卡：卡号不区分大小写，须已绑定手机，一张卡只能绑定一次
        server.on("giftCard/bindingGiftCard", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonObject user = call.user();
                if (str(user, "phone").isEmpty()) throw new ShopServer.ApiException("01", "请先绑定手机号");
                JsonObject card = w.cards.get(call.str("cardNumber").trim().toUpperCase(Locale.ROOT));
                if (card == null) throw new ShopServer.ApiException("01", "礼品卡不存在");
                if (card.has("userId")) throw new ShopServer.ApiException("01", "该礼品卡已被绑定");
                card.addProperty("userId", user.get("userId").getAsString());
                card.addProperty("createDate", now("yyyy-MM-dd HH:mm"));
                w.wallet(user).getAsJsonArray("giftCards").add(card);
                return null;
            }
        });
        server.on("giftCard/getGiftCardBillList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                for (JsonElement e : w.wallet(call.user()).getAsJsonArray("giftCards")) {
                    JsonObject card = e.getAsJsonObject();
                    if (call.str("id").equals(str(card, "id"))) {
                        JsonObject record = new JsonObject();
                        record.addProperty("faceValue", str(card, "faceValue"));
                        record.addProperty("remainingSum", str(card, "remainingSum"));
                        record.add("bills", card.getAsJsonArray("bills").deepCopy());
                        return record;
                    }
                }
                throw new ShopServer.ApiException("01", "礼品卡不存在");
            }
        });
        // 签到页：本月已签到的日子（dd）、天数和今天是否已签到
        server.on("bannerManage/signInEnter", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonArray signIns = w.wallet(call.user()).getAsJsonArray("signIns");
                String month = now("yyyy-MM-");
                JsonArray days = new JsonArray();
                for (JsonElement e : signIns) {
                    if (e.getAsString().startsWith(month)) {
                        JsonObject day = new JsonObject();
                        day.addProperty("signDate", e.getAsString().substring(month.length()));
                        days.add(day);
                    }
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("count", days.size());
                bean.add("signInInfoList", days);
                bean.addProperty("state", contains(signIns, now("yyyy-MM-dd")) ? 1 : 0);
                return bean;
            }
        });
        server.on("bannerManage/signIn", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.ApiException {
                JsonArray signIns = w.wallet(call.user()).getAsJsonArray("signIns");
                String today = now("yyyy-MM-dd");
                if (contains(signIns, today)) throw new ShopServer.ApiException("01", "您今天已签到!");
                signIns.add(today);
                return null;
            }
        });
        return w;
    }

    /** Commission income on the user's wallet: buyerName bought goodsName (for the order part and tests). */
    public static void income(JsonObject user, String buyerName, String goodsName, String amount) {
        JsonObject wallet = base(user);
        BigDecimal add = new BigDecimal(amount);
        wallet.addProperty("balance", money(new BigDecimal(wallet.get("balance").getAsString()).add(add)));
        addRecord(user, "1", "导购收入", "+" + money(add), buyerName, goodsName);
    }

    /** Money the user pays from the wallet (an order's walletUsed, for the order part). */
    static void spend(JsonObject user, String amount, String notice) {
        JsonObject wallet = base(user);
        wallet.addProperty("balance", money(new BigDecimal(wallet.get("balance").getAsString()).subtract(new BigDecimal(amount))));
        addRecord(user, "2", "购物", "-" + amount, str(user, "userName"), notice);
    }

    /** The user's wallet, made on first use, with the new-user red packets of wallet.json given once. */
    JsonObject wallet(JsonObject user) {
        JsonObject wallet = base(user);
        if (wallet.has("coupons")) return wallet;
        JsonArray list = new JsonArray();
        Calendar end = Calendar.getInstance();
        for (JsonElement e : seed.getAsJsonArray("newUserRedPackets")) {
            JsonObject template = e.getAsJsonObject();
            Calendar until = (Calendar) end.clone();
            until.add(Calendar.DAY_OF_MONTH, template.get("days").getAsInt());
            JsonObject coupon = new JsonObject();
            coupon.addProperty("id", "c" + (++coupons));
            coupon.addProperty("couuponId", str(template, "couuponId"));
            coupon.addProperty("userId", str(user, "userId"));
            coupon.addProperty("name", str(template, "name"));
            coupon.addProperty("amount", str(template, "amount"));
            coupon.addProperty("threshold", str(template, "threshold"));
            coupon.addProperty("startTime", now("yyyy-MM-dd"));
            coupon.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(until.getTime()));
            coupon.addProperty("couuponStatus", "未使用");
            list.add(coupon);
        }
        wallet.add("coupons", list);
        return wallet;
    }

    private static JsonObject base(JsonObject user) {
        JsonObject wallet = user.getAsJsonObject("wallet");
        if (wallet != null) return wallet;
        wallet = new JsonObject();
        wallet.addProperty("balance", "0.00");
        wallet.add("records", new JsonArray());
        wallet.add("signIns", new JsonArray());
        wallet.add("giftCards", new JsonArray());
        user.add("wallet", wallet);
        return wallet;
    }

    /** The user's red packets with their status as of today; with a total, only those usable for it. */
    JsonArray coupons(JsonObject user, BigDecimal total) {
        String today = now("yyyy-MM-dd");
        JsonArray list = new JsonArray();
        for (JsonElement e : wallet(user).getAsJsonArray("coupons")) {
            JsonObject coupon = e.getAsJsonObject().deepCopy();
            if ("未使用".equals(str(coupon, "couuponStatus")) && str(coupon, "endTime").compareTo(today) < 0) {
                coupon.addProperty("couuponStatus", "已过期");
            }
            if (total == null || "未使用".equals(str(coupon, "couuponStatus"))
                    && new BigDecimal(str(coupon, "threshold")).compareTo(total) <= 0) {
                list.add(coupon);
            }
        }
        return list;
    }

    private static void addRecord(JsonObject user, String code, String type, String amount, String name, String notice) {
        JsonObject record = new JsonObject();
        record.addProperty("transactionTypeCode", code);
        record.addProperty("transactionType", type);
        record.addProperty("transactionAmount", amount);
        record.addProperty("createDate", now("yyyy-MM-dd HH:mm"));
        record.addProperty("userName", name);
        record.addProperty("productNotice", notice);
        record.addProperty("userId", str(user, "userId"));
        JsonArray records = user.getAsJsonObject("wallet").getAsJsonArray("records");
        JsonArray newest = new JsonArray();
        newest.add(record);
        newest.addAll(records);
        user.getAsJsonObject("wallet").add("records", newest);
    }

    private static boolean verified(JsonObject wallet) {
        return !str(wallet, "realName").isEmpty() && !str(wallet, "openId").isEmpty();
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (value.equals(e.getAsString())) return true;
        return false;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

}
