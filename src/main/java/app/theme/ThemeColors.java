/*
 * Maps span colour names to color resource ids. Each constant is the id of the color resource with
 * the same name, not a colour value, so it has to be resolved through the app's resources, for
 * example with a context's getColor, before it is set on a span.
 */
package app.theme;

import com.garvetor.dmarketmobile.R;

/**
 * Colours of text spans, by the names the code uses.
 */
public final class ThemeColors {
    /**
     * Private, so the class cannot be created from outside; it is used only for its constants.
     */
    private ThemeColors() {
    }

    /**
     * Each value is taken from R.color when the class is initialised, so reading it gives the same
     * id as referring to the resource directly.
     */
    public static final int changeAmount = R.color.changeAmount;
    public static final int paymentAmount = R.color.paymentAmount;
    public static final int textAccent = R.color.textAccent;
    public static final int brileBex = R.color.brileBex;
    public static final int danger = R.color.danger;
    public static final int info = R.color.info;
    public static final int itemBackground = R.color.itemBackground;
    public static final int navi = R.color.navi;
    public static final int presetHighlight = R.color.presetHighlight;
    public static final int steam = R.color.steam;
    public static final int warning = R.color.warning;
    public static final int warningText = R.color.warningText;
    public static final int timerNormal = R.color.timerNormal;
    public static final int timerUrgent = R.color.timerUrgent;
    public static final int refillButtonBackground = R.color.refillButtonBackground;
    public static final int refillButtonTextColor = R.color.refillButtonTextColor;
    public static final int payButtonBackground = R.color.payButtonBackground;
    public static final int payButtonTextColor = R.color.payButtonTextColor;
    public static final int textHighlight = R.color.textHighlight;
    public static final int marketStatusColor = R.color.marketStatusColor;
    public static final int p2pStatusColor = R.color.p2pStatusColor;
    public static final int errorColor = R.color.errorColor;
    public static final int successColor = R.color.successColor;
}
