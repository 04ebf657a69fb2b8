/*
 * Keeps ten gift card string resource ids as constants: a main set of title, subtitle, button,
 * note and footer, and an alternate set with the same five parts.
 */
package resources;

import com.garvetor.dmarketmobile.R;

/**
 * Ids of the gift card texts of the payment method form.
 */
public final class Strings {
    private Strings() {
    }

    public static final int giftCardTitle = R.string.gift_card_title;
    public static final int giftCardSubtitle = R.string.gift_card_subtitle;
    public static final int giftCardButton = R.string.gift_card_button;
    public static final int giftCardNote = R.string.gift_card_note;
    public static final int giftCardFooter = R.string.gift_card_footer;
    /**
     * The alternate set matches the main set field for field; this holder only supplies the ids
     * and does not choose which set the form shows.
     */
    public static final int giftCardAlternateTitle = R.string.gift_card_alternate_title;
    public static final int giftCardAlternateSubtitle = R.string.gift_card_alternate_subtitle;
    public static final int giftCardAlternateButton = R.string.gift_card_alternate_button;
    public static final int giftCardAlternateNote = R.string.gift_card_alternate_note;
    public static final int giftCardAlternateFooter = R.string.gift_card_alternate_footer;
}
