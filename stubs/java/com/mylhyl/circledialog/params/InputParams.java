// Stand-in for CircleDialog (not served): look of the dialog's input box, filled in by a ConfigInput.
package com.mylhyl.circledialog.params;

public class InputParams {
    /** Text size of the input box in pixels; 0 keeps the default size. */
    public int textSize;
}
