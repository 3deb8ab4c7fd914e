// Stand-in for the colour picker library's OnColorSelectedListener: told of each pick.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int colour);
}
