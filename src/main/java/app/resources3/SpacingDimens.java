/*
 * Holds dimension resource ids from R.dimen under the names the layout code reads. Each is an id
 * to resolve with getDimensionPixelSize or getDimension, not a pixel value. The plain R import
 * works because no field here is named R.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class SpacingDimens {
    private SpacingDimens() {
    }

    /**
     * Reads the same R.dimen.b as DimenIds.b, just as itemSpacing below matches
     * DimenIds.itemSpacing. Either holder gives the same id.
     */
    public static final int b = R.dimen.b;
    public static final int baseline32 = R.dimen.baseline32;
    /**
     * bottom_navigation_padding and bottomNavigationPadding read two different R.dimen names, so
     * their sizes can differ.
     */
    public static final int bottom_navigation_padding = R.dimen.bottom_navigation_padding;
    public static final int bottomNavigationPadding = R.dimen.bottomNavigationPadding;
    public static final int bottomSpacing = R.dimen.bottomSpacing;
    public static final int c = R.dimen.c;
    public static final int content_padding = R.dimen.content_padding;
    public static final int d = R.dimen.d;
    public static final int h = R.dimen.h;
    public static final int halfSpacing = R.dimen.halfSpacing;
    public static final int HEADER_ELEVATION = R.dimen.HEADER_ELEVATION;
    public static final int itemSpacing = R.dimen.itemSpacing;
    /**
     * Also a dimen id. When sizing text, getDimension keeps fractional pixels, while
     * getDimensionPixelSize rounds to whole pixels.
     */
    public static final int option_title_text_size = R.dimen.option_title_text_size;
    public static final int padding_m = R.dimen.padding_m;
    public static final int spacing_eighth = R.dimen.spacing_eighth;
    public static final int spacing_s = R.dimen.spacing_s;
    public static final int spacing_xxxl = R.dimen.spacing_xxxl;
    public static final int sub_option_title_text_size = R.dimen.sub_option_title_text_size;
}
