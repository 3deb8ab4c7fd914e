// Stand-in for the colour picker library's ColorPickerDialogBuilder: a dialog of colour swatches
// stepped in hue from the initial colour; a tap picks one, OK hands the pick on.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * build() here shows density colours, the initial one and even hue steps from it, as a four-column
 * grid of swatches; the library's builder draws a colour wheel view instead.
 */
public class ColorPickerDialogBuilder {
    private final Context context;
    private String title;
    private int initial;
    private ColorPickerView.WHEEL_TYPE wheel = ColorPickerView.WHEEL_TYPE.FLOWER;
    private int density;
    private OnColorSelectedListener pickListener;
    private String okText, cancelText;
    private ColorPickerClickListener okListener;
    private DialogInterface.OnClickListener cancelListener;
    private int selected;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColour) {
        this.initial = initialColour;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        this.wheel = wheelType;
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.pickListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, ColorPickerClickListener listener) {
        this.okText = text;
        this.okListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    public AlertDialog build() {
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
                if (pickListener != null) pickListener.onColorSelected(colour);
            });
            swatches[k] = swatch;
            grid.addView(swatch);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(grid);
        if (okText != null)
            builder.setPositiveButton(okText, (d, which) -> {
                if (okListener != null) okListener.onClick(d, selected, colours);
            });
        if (cancelText != null) builder.setNegativeButton(cancelText, cancelListener);
        return builder.create();
    }

    private GradientDrawable swatchDrawable(int colour, boolean picked) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(wheel == ColorPickerView.WHEEL_TYPE.FLOWER ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        d.setColor(colour);
        if (picked) d.setStroke(6, Color.BLACK);
        return d;
    }
}
