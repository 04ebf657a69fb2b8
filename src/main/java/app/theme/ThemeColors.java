package app.theme;

import com.garvetor.dmarketmobile.R;

/**
 * Colours of text spans, by the names the code uses.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    public static final int changeAmount = R.color.changeAmount;
    public static final int paymentAmount = R.color.paymentAmount;
    public static final int textAccent = R.color.textAccent;
}
