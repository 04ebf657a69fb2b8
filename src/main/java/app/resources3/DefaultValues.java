/*
 * Gathers app resource ids under the names other code reads them by, with color ids and string ids
 * mixed in one class. Each field copies one field of the app's generated R class, so its value is
 * whatever id the resource build assigned. A field's kind follows the R sub-class it reads, not
 * its name. The class holds only static fields and cannot be instantiated.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class DefaultValues {
    /**
     * Private and empty, so no instance can be created from outside and the holder is used only
     * through its static fields.
     */
    private DefaultValues() {
    }

    /**
     * Fully qualified, like every field below, because of the int field named R declared further
     * down.
     */
    public static final int accent_light_contrast = com.garvetor.dmarketmobile.R.color.accent_light_contrast;
    public static final int actionIconBackground = com.garvetor.dmarketmobile.R.color.actionIconBackground;
    public static final int buyDescription = com.garvetor.dmarketmobile.R.color.buyDescription;
    public static final int buyP2pDescription = com.garvetor.dmarketmobile.R.color.buyP2pDescription;
    public static final int claimDescription = com.garvetor.dmarketmobile.R.color.claimDescription;
    /**
     * A string id among color ids, so it is resolved with getString or getText, not a color
     * getter. The other string ids here are longWaitStatus, shortWaitStatus and status_approved.
     */
    public static final int defaultWaitStatus = com.garvetor.dmarketmobile.R.string.defaultWaitStatus;
    public static final int exchangeItems = com.garvetor.dmarketmobile.R.color.exchangeItems;
    public static final int favoritesTitle = com.garvetor.dmarketmobile.R.color.favoritesTitle;
    public static final int filter_nested_background = com.garvetor.dmarketmobile.R.color.filter_nested_background;
    public static final int footerIconBackground = com.garvetor.dmarketmobile.R.color.footerIconBackground;
    public static final int instantSellDescription = com.garvetor.dmarketmobile.R.color.instantSellDescription;
    /**
     * Read from R.color, so whatever the name suggests, this is a color id and needs a color
     * getter such as ContextCompat.getColor.
     */
    public static final int itemsSpanSize = com.garvetor.dmarketmobile.R.color.itemsSpanSize;
    public static final int longWaitStatus = com.garvetor.dmarketmobile.R.string.longWaitStatus;
    public static final int marketItemsTab = com.garvetor.dmarketmobile.R.color.marketItemsTab;
    public static final int openPackDescription = com.garvetor.dmarketmobile.R.color.openPackDescription;
    /**
     * Inside this class body the simple name R refers to this int field, so writing R.color would
     * be parsed as member access on an int and would not compile. That is why every initializer
     * here spells out the R class's package.
     */
    public static final int R = com.garvetor.dmarketmobile.R.color.R;
    public static final int S = com.garvetor.dmarketmobile.R.color.S;
    public static final int selectedIconTint = com.garvetor.dmarketmobile.R.color.selectedIconTint;
    public static final int sellDescription = com.garvetor.dmarketmobile.R.color.sellDescription;
    public static final int sellViaP2pDescription = com.garvetor.dmarketmobile.R.color.sellViaP2pDescription;
    public static final int shortWaitStatus = com.garvetor.dmarketmobile.R.string.shortWaitStatus;
    public static final int status_approved = com.garvetor.dmarketmobile.R.string.status_approved;
    public static final int targetDescription = com.garvetor.dmarketmobile.R.color.targetDescription;
    public static final int TITLE = com.garvetor.dmarketmobile.R.color.TITLE;
    public static final int unselectedIconTint = com.garvetor.dmarketmobile.R.color.unselectedIconTint;
    public static final int userItemsToolbarTitle = com.garvetor.dmarketmobile.R.color.userItemsToolbarTitle;
    public static final int userTargetsTitle = com.garvetor.dmarketmobile.R.color.userTargetsTitle;
}
