// Stand-in for ShareSDK (not served; the sign-in and sharing service is not rebuilt): the signed-in account of a
// platform. Nobody is ever signed in here, so everything is null.
package cn.sharesdk.framework;

public class PlatformDb {

    PlatformDb() {
    }

    /** The stored account as JSON: none here, so null. */
    public String exportData() {
        return null;
    }

    /** Name of the signed-in user: none here, so null. */
    public String getUserName() {
        return null;
    }
}
