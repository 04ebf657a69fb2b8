/*
 * Holds the change-password screen's string resource ids as constants: a minimum-length hint, five
 * password rules, a success message, and titles for creating and for resetting a password.
 */
package texts;

import com.garvetor.dmarketmobile.R;

/** The strings of the change-password screen's titles, hints and password rules. */
public final class ColorResIds {
    public static final int minLengthHint = R.string.minLengthHint;
    public static final int minLengthRule = R.string.minLengthRule;
    public static final int upperAndLowerRule = R.string.upperAndLowerRule;
    public static final int upperCaseRule = R.string.upperCaseRule;
    public static final int digitsRule = R.string.digitsRule;
    public static final int requirementsRule = R.string.requirementsRule;
    public static final int successMessage = R.string.successMessage;
    public static final int createTitle = R.string.createTitle;
    public static final int resetTitle = R.string.resetTitle;

    /**
     * The private constructor keeps this constant holder from being instantiated.
     */
    private ColorResIds() {
    }
}
