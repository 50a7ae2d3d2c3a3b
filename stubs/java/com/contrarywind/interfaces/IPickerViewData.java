// Stand-in for Android-PickerView's wheel interfaces (not served): an item that names its own label in a picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
