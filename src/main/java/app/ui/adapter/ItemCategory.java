/*
 * Item categories, each paired with an int label id from LayoutIds that getLabelRes returns.
 * ALL_ITEMS and DM_ITEMS share the same id, so a label id alone cannot tell those two categories
 * apart.
 */
package app.ui.adapter;

import app.resources3.LayoutIds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemCategory {
    ALL_ITEMS(LayoutIds.all_items),
    DM_ITEMS(LayoutIds.all_items),
    P2P_ITEMS(LayoutIds.p2p_items),
    FAVORITES(LayoutIds.favorites),
    USER_ITEMS(LayoutIds.user_items),
    USER_OFFERS(LayoutIds.user_offers),
    USER_TARGETS(LayoutIds.user_targets),
    EXCHANGE_USER_ITEMS(LayoutIds.exchange_user_items),
    EXCHANGE_DM_ITEMS(LayoutIds.exchange_dm_items),
    ;

    /**
     * Kotlin EnumEntries view over values(), built once when the enum class is initialised.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int labelRes;

    ItemCategory(int labelRes) {
        this.labelRes = labelRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
