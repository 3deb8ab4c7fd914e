// Stand-in for the colour picker library's ColorPickerDialogBuilder: a dialog of colour swatches
// stepped in hue from the initial colour; a tap picks one, OK hands the pick on.
package c.b.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import c.b.a.c_2;
import c.b.a.e_2;

public class b_2 {
    private final Context context;
    private String title;
    private int initial;
    private c_2.c_3 wheel = c_2.c_3.FLOWER;
    private int density;
    private e_2 pickListener;
    private String okText, cancelText;
    private a_2 okListener;
    private DialogInterface.OnClickListener cancelListener;
    private int selected;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 n(Context context) {
        return new b_2(context);
    }

    public b_2 l(String title) {
        this.title = title;
        return this;
    }

    public b_2 g(int initialColour) {
        this.initial = initialColour;
        return this;
    }

    public b_2 m(c_2.c_3 wheelType) {
        this.wheel = wheelType;
        return this;
    }

    public b_2 c(int density) {
        this.density = density;
        return this;
    }

    public b_2 j(e_2 listener) {
        this.pickListener = listener;
        return this;
    }

    public b_2 k(String text, a_2 listener) {
        this.okText = text;
        this.okListener = listener;
        return this;
    }

    public b_2 i(String text, DialogInterface.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    public AlertDialog b() {
        Integer[] colours = new Integer[Math.max(density, 1)];
        float[] hsv = new float[3];
        Color.colorToHSV(initial, hsv);
        float hue = hsv[0];
        colours[0] = initial;
        for (int k = 1; k < colours.length; k++) {
            hsv[0] = (hue + 360f * k / colours.length) % 360f;
            colours[k] = Color.HSVToColor(Color.alpha(initial), hsv);
        }
        selected = initial;
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        View[] swatches = new View[colours.length];
        for (int k = 0; k < colours.length; k++) {
            int colour = colours[k];
            View swatch = new View(context);
            swatch.setBackground(swatchDrawable(colour, k == 0));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(size / 6, size / 6, size / 6, size / 6);
            swatch.setLayoutParams(lp);
            swatch.setOnClickListener(v -> {
                selected = colour;
                for (int s = 0; s < swatches.length; s++)
                    swatches[s].setBackground(swatchDrawable(colours[s], swatches[s] == v));
                if (pickListener != null) pickListener.a(colour);
            });
            swatches[k] = swatch;
            grid.addView(swatch);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(grid);
        if (okText != null)
            builder.setPositiveButton(okText, (d, which) -> {
                if (okListener != null) okListener.a(d, selected, colours);
            });
        if (cancelText != null) builder.setNegativeButton(cancelText, cancelListener);
        return builder.create();
    }

    private GradientDrawable swatchDrawable(int colour, boolean picked) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(wheel == c_2.c_3.FLOWER ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        d.setColor(colour);
        if (picked) d.setStroke(6, Color.BLACK);
        return d;
    }
}
