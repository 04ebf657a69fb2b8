/*
 * A stateless BaseViewState for a cancelled state, shared through its single INSTANCE because the
 * constructor is private.
 */
package app.balance;

public final class Cancelled extends BaseViewState {

    public static final Cancelled INSTANCE = new Cancelled();

    private Cancelled() {
        super();
    }
}
