/*
 * Shared no-data item event; use the single instance rather than constructing.
 */
package app.item.detail;

public final class CloseAction extends ItemEvent {
    public static final CloseAction instance = new CloseAction();

    private CloseAction() {
        super();
    }
}
