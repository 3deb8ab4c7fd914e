// Stand-in for the colour picker library's ColorPickerClickListener: the OK button's listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int colour, Integer[] colours);
}
