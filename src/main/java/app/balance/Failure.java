/*
 * A BaseViewState that, unlike the shared singletons beside it, is built for each failure and
 * keeps its message as given.
 */
package app.balance;

public final class Failure extends BaseViewState {

    private final String message;

    public Failure(String message) {
        super();
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
