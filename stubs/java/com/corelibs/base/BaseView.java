// Stand-in for CoreLibs (not served): what every MVP view (activity or fragment) offers its presenter.
package com.corelibs.base;

import android.content.Context;

public interface BaseView {

    /** Shows a loading indicator; ResponseSubscriber hides it when the answer (or the error) arrives. */
    void showLoading();

    void hideLoading();

    Context getViewContext();
}
