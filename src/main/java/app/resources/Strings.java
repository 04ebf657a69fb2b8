package app.resources;

import com.garvetor.dmarketmobile.R;

/**
 * String resources of the item cells, by the names the code uses.
 */
public final class Strings {
    private Strings() {
    }

    public static final int discountPercent = R.string.discountPercent;
    public static final int itemUnavailable = R.string.itemUnavailable;
    public static final int notAvailableForSale = R.string.notAvailableForSale;
    public static final int offerRecalled = R.string.offerRecalled;
    public static final int offerSold = R.string.offerSold;
    public static final int priceUnavailable = R.string.priceUnavailable;
}
