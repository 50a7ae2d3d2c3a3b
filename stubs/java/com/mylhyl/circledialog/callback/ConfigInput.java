// Stand-in for CircleDialog (not served): lets the caller adjust the input box's InputParams.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.InputParams;

public abstract class ConfigInput {
    public abstract void onConfig(InputParams params);
}
