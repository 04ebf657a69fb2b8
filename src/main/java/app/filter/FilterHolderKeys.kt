/*
 * Maps each filter holder type to a fixed suffix that GameFilterRepository appends to its
 * preference keys, so each scope saves its own game selection.
 */
package app.filter

import com.garvetor.dmarketmobile.model.FilterHolderType

object FilterHolderKeys {
    fun getStorageKey(filterHolderType: FilterHolderType): String {
        // With no else branch, every FilterHolderType value needs a suffix here, and renaming one
        // orphans values saved under the old key.
        val suffix = when (filterHolderType) {
            FilterHolderType.MARKET_DM_ITEMS -> "market_items"
            FilterHolderType.USER_ITEMS -> "user_items"
            FilterHolderType.USER_OFFER_ITEMS -> "user_offer_items"
            FilterHolderType.USER_TARGET_ITEMS -> "user_target_items"
            FilterHolderType.MARKET_P2P_ITEMS -> "market_p2p_items"
            FilterHolderType.MARKET_ALL_ITEMS -> "market_all_items"
            FilterHolderType.EXCHANGE_MARKET_ITEMS -> "exchange_market_items"
            FilterHolderType.EXCHANGE_USER_ITEMS -> "exchange_user_items"
            FilterHolderType.FAVORITE_ITEMS -> "favorites_items"
        }
        return suffix
    }
}
