/*
 * A stateless BaseViewState for a dismissed state; the private constructor makes INSTANCE its only
 * object.
 */
package app.balance;

public final class Dismissed extends BaseViewState {

    public static final Dismissed INSTANCE = new Dismissed();

    private Dismissed() {
        super();
    }
}
