package resources;

import com.garvetor.dmarketmobile.R;

/**
 * Colours of the open pack screen.
 */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int openPackStatusBar = R.color.openPackStatusBar;
}
