// Stand-in for ShareSDK (not served; the sign-in and sharing service is not rebuilt): a sign-in platform.
// authorize() never reaches the service: it reports the authorisation as cancelled (the listener's onCancel),
// posted on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    private static final int ACTION_AUTHORIZING = 1;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Reports the authorisation as cancelled to the listener, on the main thread. */
    public void authorize() {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onCancel(Platform.this, ACTION_AUTHORIZING);
            }
        });
    }
}
