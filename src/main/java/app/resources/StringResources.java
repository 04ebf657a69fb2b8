/*
 * Gives Java-style static access to string resource ids: each public field copies the id of the
 * R.string entry with the same name, and an id becomes text only when it is resolved through
 * Android Resources. The fields hold ids, not text, so the wording shown follows the locale and
 * configuration in effect when it is read. The class has no state beyond these constants and no
 * methods.
 */
package app.resources;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class StringResources {
    /**
     * The private constructor keeps the class from being instantiated; it serves only as a
     * namespace for the constants.
     */
    private StringResources() {
    }

    /**
     * The fields from here down to exchangeUserItemsHeader share the exchange prefix and are kept
     * in alphabetical order; a new exchange string belongs inside this run to keep that order.
     */
    public static final int exchangeButtonChooseItems = R.string.exchangeButtonChooseItems;
    public static final int exchangeButtonConfirm = R.string.exchangeButtonConfirm;
    public static final int exchangeButtonRefill = R.string.exchangeButtonRefill;
    public static final int exchangeChange = R.string.exchangeChange;
    /**
     * Each SomeUnavailable field sits right after the field whose name it extends, as the pairs
     * for Change, Equal, Pay and Refill show.
     */
    public static final int exchangeChangeSomeUnavailable = R.string.exchangeChangeSomeUnavailable;
    public static final int exchangeEqual = R.string.exchangeEqual;
    public static final int exchangeEqualSomeUnavailable = R.string.exchangeEqualSomeUnavailable;
    public static final int exchangeInfoMessage = R.string.exchangeInfoMessage;
    public static final int exchangeItemNoInstantPrice = R.string.exchangeItemNoInstantPrice;
    public static final int exchangeItemNotInMarket = R.string.exchangeItemNotInMarket;
    public static final int exchangeItemOwn = R.string.exchangeItemOwn;
    public static final int exchangeMarketItemsHeader = R.string.exchangeMarketItemsHeader;
    public static final int exchangeNoItemsSelected = R.string.exchangeNoItemsSelected;
    public static final int exchangeNoMarketItemsSelected = R.string.exchangeNoMarketItemsSelected;
    public static final int exchangeNoUserItemsSelected = R.string.exchangeNoUserItemsSelected;
    public static final int exchangePay = R.string.exchangePay;
    public static final int exchangePaySomeUnavailable = R.string.exchangePaySomeUnavailable;
    public static final int exchangeRefill = R.string.exchangeRefill;
    public static final int exchangeRefillSomeUnavailable = R.string.exchangeRefillSomeUnavailable;
    public static final int exchangeUserItemsHeader = R.string.exchangeUserItemsHeader;
    /**
     * A second alphabetical run starts here and goes on to totalItemsFormat at the end of the
     * class.
     */
    public static final int activeTransfersButton = R.string.activeTransfersButton;
    public static final int activeTransfersTextFormat = R.string.activeTransfersTextFormat;
    public static final int activeTransfersTextSuffix = R.string.activeTransfersTextSuffix;
    public static final int activeTransfersTitle = R.string.activeTransfersTitle;
    /**
     * Each field name matches its resource name exactly, so renaming the resource means renaming
     * the R.string reference here too, or this line stops compiling.
     */
    public static final int anyFloat = R.string.anyFloat;
    public static final int clearAllFilters = R.string.clearAllFilters;
    public static final int connectAccountButton = R.string.connectAccountButton;
    public static final int connectAccountTitle = R.string.connectAccountTitle;
    public static final int connectBrileBexText = R.string.connectBrileBexText;
    public static final int connectSteamP2PText = R.string.connectSteamP2PText;
    public static final int connectSteamText = R.string.connectSteamText;
    public static final int exteriorLabel = R.string.exteriorLabel;
    public static final int filterPresetFormat = R.string.filterPresetFormat;
    public static final int floatFilterTagFormat = R.string.floatFilterTagFormat;
    public static final int floatFromFormat = R.string.floatFromFormat;
    public static final int floatLabel = R.string.floatLabel;
    public static final int floatToFormat = R.string.floatToFormat;
    public static final int inventoryNotPublicButton = R.string.inventoryNotPublicButton;
    public static final int inventoryNotPublicText = R.string.inventoryNotPublicText;
    public static final int inventoryNotPublicTitle = R.string.inventoryNotPublicTitle;
    public static final int keyValueFilterTagFormat = R.string.keyValueFilterTagFormat;
    /**
     * The three naviBanner fields sit together because they share a prefix and the run is sorted.
     */
    public static final int naviBannerButton = R.string.naviBannerButton;
    public static final int naviBannerText = R.string.naviBannerText;
    public static final int naviBannerTitle = R.string.naviBannerTitle;
    public static final int noItemsFoundFormat = R.string.noItemsFoundFormat;
    public static final int p2pRestrictionTextFormat = R.string.p2pRestrictionTextFormat;
    public static final int p2pRestrictionTitle = R.string.p2pRestrictionTitle;
    public static final int paintSeedLabel = R.string.paintSeedLabel;
    public static final int patternLabel = R.string.patternLabel;
    public static final int phaseLabel = R.string.phaseLabel;
    public static final int priceFromFormat = R.string.priceFromFormat;
    public static final int priceToFormat = R.string.priceToFormat;
    public static final int radioFilterTagFormat = R.string.radioFilterTagFormat;
    public static final int selectedItemsCountFormat = R.string.selectedItemsCountFormat;
    public static final int selectedItemsPriceFormat = R.string.selectedItemsPriceFormat;
    public static final int stickerSlotFormat = R.string.stickerSlotFormat;
    public static final int tierLabel = R.string.tierLabel;
    /**
     * A new id added at the end instead of at its sorted place would break the alphabetical order
     * of this run.
     */
    public static final int totalItemsFormat = R.string.totalItemsFormat;
}
