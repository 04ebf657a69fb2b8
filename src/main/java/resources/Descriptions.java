package resources;

import com.garvetor.dmarketmobile.R;

/**
 * Icons shown after the text of the item menu's rows.
 */
public final class Descriptions {
    private Descriptions() {
    }

    public static final int viewAtSteam = R.drawable.ic_steam;
    public static final int withdraw = R.drawable.ic_item_menu_withdraw;
    public static final int claim = R.drawable.ic_item_menu_claim;
    public static final int share = R.drawable.ic_item_menu_share;
}
