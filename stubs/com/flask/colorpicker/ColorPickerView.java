// Stand-in for the colour picker library's ColorPickerView; holds its wheel types.
package com.flask.colorpicker;

public class ColorPickerView {
    /** Wheel types: FLOWER shows round swatches. */
    public enum WHEEL_TYPE {
        FLOWER
    }
}
