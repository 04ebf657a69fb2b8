/*
 * A final MetamaskEvent subtype with no fields; instances compare by identity.
 */
package app.listing;

public final class ListingEmpty extends MetamaskEvent {
    public ListingEmpty() {
        super();
    }
}
