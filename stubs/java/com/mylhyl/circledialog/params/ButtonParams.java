// Stand-in for CircleDialog (not served): look of a dialog button, filled in by a ConfigButton.
package com.mylhyl.circledialog.params;

public class ButtonParams {
    /** Text colour of the button; 0 keeps the theme's colour. */
    public int textColor;
}
