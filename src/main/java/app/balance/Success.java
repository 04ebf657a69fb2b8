/*
 * A stateless BaseViewState for a success state, reached only through its shared INSTANCE.
 */
package app.balance;

public final class Success extends BaseViewState {

    public static final Success INSTANCE = new Success();

    private Success() {
        super();
    }
}
