/*
 * A final MetamaskEvent subtype holding no state; equality stays identity-based.
 */
package app.listing;

public final class ListingPlaceholder extends MetamaskEvent {
    public ListingPlaceholder() {
        super();
    }
}
