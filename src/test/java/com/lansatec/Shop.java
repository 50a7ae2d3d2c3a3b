package com.lansatec;

import android.os.Looper;

import com.lansatec.server.ShopServer;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: the stand-in server in this JVM (api.url points the app at it) and waiting on the main looper. */
public class Shop {
    public static ShopServer server;

    /** A fresh server for each test, so state never leaks between tests. */
    public static ShopServer start() throws Exception {
        if (server != null) server.stop();
        server = new ShopServer();
        int port = server.start(0);
        System.setProperty("api.url", "http://127.0.0.1:" + port + ShopServer.ROOT);
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("condition not reached in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
