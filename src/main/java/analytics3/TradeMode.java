/*
 * Enumerates three trade modes, each carrying a readable label that is fixed when the constant is
 * constructed.
 */
package analytics3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TradeMode {
    EXCHANGE("Exchange"),
    BUY("Buy"),
    INSTANT_SALE("Instant Sale");

    /**
     * A Kotlin entries list built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String label;

    TradeMode(String label) {
        this.label = label;
    }
}
