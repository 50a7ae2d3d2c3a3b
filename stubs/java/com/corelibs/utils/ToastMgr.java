// Stand-in for CoreLibs (not served): shows short toasts from anywhere, with the application context.
//
// The Application calls ToastMgr.init(this) once in onCreate.
package com.corelibs.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastMgr {

    private static Context context;

    private ToastMgr() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(String text) {
        if (context == null) {
            throw new IllegalStateException("ToastMgr.init(Context) was not called");
        }
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
