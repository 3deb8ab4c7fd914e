package com.torvivan.attrs;

public final class StyleableIds {
    /** The gallery item background attribute set. */
    public static final int[] attrSet105 = {android.R.attr.galleryItemBackground};
}
