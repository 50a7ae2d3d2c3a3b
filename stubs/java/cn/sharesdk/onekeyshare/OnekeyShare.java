// Stand-in for ShareSDK's OnekeyShare (not served; the sign-in and sharing service is not rebuilt): collects what
// would be shared; show() shares nothing. The app sets no share callback (so this stand-in has none), hence there is
// nobody to report "cancelled" to and show() does nothing.
package cn.sharesdk.onekeyshare;

import android.content.Context;

public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String site;
    private boolean ssoDisabled;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /** Sharing is not rebuilt: nothing is sent and, with no callback to tell, nothing happens. */
    public void show(Context context) {
    }
}
