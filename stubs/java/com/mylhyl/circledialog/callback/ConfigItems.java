// Stand-in for CircleDialog (not served): lets the caller adjust the item list's ItemsParams.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ItemsParams;

public abstract class ConfigItems {
    public abstract void onConfig(ItemsParams params);
}
