/*
 * A stateless BaseViewState for a retry state; the private constructor makes INSTANCE its only
 * object.
 */
package app.balance;

public final class Retry extends BaseViewState {

    public static final Retry INSTANCE = new Retry();

    private Retry() {
        super();
    }
}
