package app.design;

import com.garvetor.dmarketmobile.R;

/**
 * Fonts of emphasised text spans, by the names the code uses.
 */
public final class TextStyles {
    private TextStyles() {
    }

    public static final int emphasis = R.font.emphasis;
    public static final int headerValue = R.font.headerValue;
}
