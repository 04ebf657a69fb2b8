/*
 * Shared no-data item event; use the single instance rather than constructing.
 */
package app.item.detail;

public final class RetryAction extends ItemEvent {
    public static final RetryAction instance = new RetryAction();

    private RetryAction() {
        super();
    }
}
