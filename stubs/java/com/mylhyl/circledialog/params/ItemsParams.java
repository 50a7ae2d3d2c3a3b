// Stand-in for CircleDialog (not served): look of the dialog's item list, filled in by a ConfigItems.
package com.mylhyl.circledialog.params;

public class ItemsParams {
    /** Text colour of the items; 0 keeps the default colour. */
    public int textColor;
}
