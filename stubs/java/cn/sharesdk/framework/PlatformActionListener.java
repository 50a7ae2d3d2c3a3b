// Stand-in for ShareSDK (not served; the sign-in and sharing service is not rebuilt): outcome of a platform action.
// In this stand-in only onCancel is ever called.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
