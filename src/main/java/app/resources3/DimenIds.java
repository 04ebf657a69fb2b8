/*
 * Collects dimension resource ids from the app's R.dimen table under the names the layout code
 * reads. Each value is a resource id, not a size. Callers turn it into pixels through Resources,
 * for example with getDimensionPixelSize or getDimension. The class holds only static fields and
 * has a private constructor.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class DimenIds {
    /**
     * Private, so the holder cannot be instantiated and is read only through its static fields.
     */
    private DimenIds() {
    }

    /**
     * Fully qualified, like every field here, because the field R declared below would hide the
     * imported R class inside this class body. This reads the same R.dimen.b as SpacingDimens.b,
     * so both fields hold the same id.
     */
    public static final int b = com.garvetor.dmarketmobile.R.dimen.b;
    public static final int bottomOffset = com.garvetor.dmarketmobile.R.dimen.bottomOffset;
    public static final int currency_icon_size = com.garvetor.dmarketmobile.R.dimen.currency_icon_size;
    public static final int detailCardMargin = com.garvetor.dmarketmobile.R.dimen.detailCardMargin;
    public static final int floatingMenuButtonHeight = com.garvetor.dmarketmobile.R.dimen.floatingMenuButtonHeight;
    public static final int floatingMenuHorizontalGap = com.garvetor.dmarketmobile.R.dimen.floatingMenuHorizontalGap;
    public static final int G = com.garvetor.dmarketmobile.R.dimen.G;
    public static final int grid_item_spacing = com.garvetor.dmarketmobile.R.dimen.grid_item_spacing;
    public static final int iconCornerRadius = com.garvetor.dmarketmobile.R.dimen.iconCornerRadius;
    /**
     * Same resource as SpacingDimens.itemSpacing, since both read R.dimen.itemSpacing. Either
     * holder can be used and gives an equal value.
     */
    public static final int itemSpacing = com.garvetor.dmarketmobile.R.dimen.itemSpacing;
    public static final int largeRadius = com.garvetor.dmarketmobile.R.dimen.largeRadius;
    public static final int primaryButtonMargin = com.garvetor.dmarketmobile.R.dimen.primaryButtonMargin;
    public static final int primaryButtonMarginWithSecondary = com.garvetor.dmarketmobile.R.dimen.primaryButtonMarginWithSecondary;
    public static final int R = com.garvetor.dmarketmobile.R.dimen.R;
    public static final int smallRadius = com.garvetor.dmarketmobile.R.dimen.smallRadius;
    public static final int sorting_item_spacing = com.garvetor.dmarketmobile.R.dimen.sorting_item_spacing;
    public static final int spacing = com.garvetor.dmarketmobile.R.dimen.spacing;
    public static final int stickerSpacing = com.garvetor.dmarketmobile.R.dimen.stickerSpacing;
    public static final int subscriptionCurrencyIconTopOffset = com.garvetor.dmarketmobile.R.dimen.subscriptionCurrencyIconTopOffset;
    public static final int subscriptionCurrencyIconWidth = com.garvetor.dmarketmobile.R.dimen.subscriptionCurrencyIconWidth;
}
