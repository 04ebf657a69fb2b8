/*
 * A stateless BaseViewState for a loading state, shared through its single INSTANCE.
 */
package app.balance;

public final class Loading extends BaseViewState {

    public static final Loading INSTANCE = new Loading();

    private Loading() {
        super();
    }
}
