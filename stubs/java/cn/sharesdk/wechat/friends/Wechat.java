// Stand-in for ShareSDK's WeChat platform (not served; the sign-in and sharing service is not rebuilt):
// authorisation is always reported as cancelled.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";
}
