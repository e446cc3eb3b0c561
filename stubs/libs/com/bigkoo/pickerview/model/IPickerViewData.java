// Stand-in for Android-PickerView 3.x's option text interface.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
