package com.lansatec;

import android.os.Looper;

import com.corelibs.utils.PreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.server.ShopServer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the stand-in server in this JVM (api.url points the app at it) and waiting on the main looper. */
public class Shop {
    /**
     * This is static so test helpers reach the current server; start() replaces it.
     */
    public static ShopServer server;

    /** A fresh server for each test, so state never leaks between tests. */
    public static ShopServer start() throws Exception {
        // ButterKnife turns clicks back on from a runnable on the main looper; one left queued when a test ended
        // would keep every later click off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null receiver.
        enabled.set(null, true);
        // The previous test's server is stopped before a new one takes its place.
        if (server != null) server.stop();
        server = new ShopServer();
        // Port 0 asks for any free port. The number returned is the one written into api.url.
        int port = server.start(0);
        // This must be set before a test launches the app, or the app would not reach this server.
        System.setProperty("api.url", "http://127.0.0.1:" + port + ShopServer.ROOT);
        return server;
    }

    /** A user of the server, logged in on the app: the token is stored as the login screens store it. */
    public static JsonObject login(String phone) {
        JsonObject user = server.newUser(phone, "123456");
        server.issueToken(user);
        PreferencesHelper.saveData(new Gson().fromJson(user, UserBean.class));
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds at most. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("condition not reached in time");
            shadowOf(Looper.getMainLooper()).idle();
            // The pause lets the server and network threads deliver answers to the main looper.
            Thread.sleep(10);
        }
        // the server may hold the new state before its answer has reached the screen: let that answer land too
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
