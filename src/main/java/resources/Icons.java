/*
 * Holds the string resource ids of the item menu's row texts as static constants; the private
 * constructor keeps the holder from being instantiated.
 */
package resources;

import com.garvetor.dmarketmobile.R;

/**
 * Texts of the item menu's rows.
 */
public final class Icons {
    private Icons() {
    }

    public static final int viewAtSteam = R.string.item_menu_view_at_steam;
    public static final int withdraw = R.string.item_menu_withdraw;
    public static final int claim = R.string.item_menu_claim;
    public static final int share = R.string.item_menu_share;
}
