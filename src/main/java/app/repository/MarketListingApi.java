/*
 * Declares four Kotlin suspend-style listing calls, each taking a ListingScope first and a
 * Continuation last and returning Object. By that convention the Object is either the result or a
 * suspension marker. Three calls also take a string and a raw list, while fetchListingCount takes
 * only the string.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface MarketListingApi {
    /**
     * Each scope keeps the fixed string it was built with, and getLabel returns that string.
     */
    enum ListingScope {
        MARKET_DM_BOT("marketBot"),
        MARKET_P2P("marketF2F"),
        USER_ITEMS("item"),
        USER_OFFERS("offer"),
        USER_TARGETS("target");

        /**
         * Immutable list of the five constants in declaration order, built once from values() when
         * the enum loads.
         */
        private static final EnumEntries<ListingScope> entries = EnumEntriesKt.enumEntries(values());
        private final String label;

        ListingScope(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    Object fetchListings(ListingScope listingScope, String str, List list, Continuation continuation);

    Object fetchListingsPage(ListingScope listingScope, String str, List list, Continuation continuation);

    Object fetchListingsByRange(ListingScope listingScope, String str, List list, Continuation continuation);

    Object fetchListingCount(ListingScope listingScope, String str, Continuation continuation);
}
