/*
 * Six kinds of list row, plus a cached Kotlin EnumEntries list of the constants.
 */
package app.ui.adapter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListRowType {
    EMPTY_VIEW,
    BANNERS,
    FILTER_TAGS,
    LIST_SETTINGS,
    NO_ITEMS,
    ITEM,
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
