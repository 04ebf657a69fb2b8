/*
 * A final MetamaskEvent subtype without data; each instance compares by identity.
 */
package app.listing;

public final class ListingLoading extends MetamaskEvent {
    public ListingLoading() {
        super();
    }
}
