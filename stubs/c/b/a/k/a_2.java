// Stand-in for the colour picker library's ColorPickerClickListener: the OK button's listener.
package c.b.a.k;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int colour, Integer[] colours);
}
