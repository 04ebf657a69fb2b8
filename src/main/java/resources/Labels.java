package resources;

import com.garvetor.dmarketmobile.R;

/**
 * Ids of the item menu's rows: the row's stable id and the id its tap reports.
 */
public final class Labels {
    private Labels() {
    }

    public static final int viewAtSteam = R.id.item_menu_view_at_steam;
    public static final int withdraw = R.id.item_menu_withdraw;
    public static final int claim = R.id.item_menu_claim;
    public static final int share = R.id.item_menu_share;
}
