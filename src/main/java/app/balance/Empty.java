/*
 * A stateless BaseViewState for an empty state, reached only through its shared INSTANCE.
 */
package app.balance;

public final class Empty extends BaseViewState {

    public static final Empty INSTANCE = new Empty();

    private Empty() {
        super();
    }
}
