package app.offers;

import com.garvetor.dmarketmobile.R;

/**
 * String resources of the offer cells, by the names the code uses.
 */
public final class OfferStrings {
    private OfferStrings() {
    }

    public static final int closedOfferPrice = R.string.closedOfferPrice;
}
