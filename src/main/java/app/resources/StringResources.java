package app.resources;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class StringResources {
    private StringResources() {
    }

    public static final int exchangeButtonChooseItems = R.string.exchangeButtonChooseItems;
    public static final int exchangeButtonConfirm = R.string.exchangeButtonConfirm;
    public static final int exchangeButtonRefill = R.string.exchangeButtonRefill;
    public static final int exchangeChange = R.string.exchangeChange;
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
}
