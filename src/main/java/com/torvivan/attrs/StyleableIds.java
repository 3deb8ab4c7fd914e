package com.torvivan.attrs;

public final class StyleableIds {
    /** The gallery item background attribute set. */
    public static final int[] galleryItemBackground = {android.R.attr.galleryItemBackground};
}
