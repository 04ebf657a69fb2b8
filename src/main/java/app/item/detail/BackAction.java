/*
 * Shared no-data item event; use the single instance rather than constructing.
 */
package app.item.detail;

public final class BackAction extends ItemEvent {
    public static final BackAction instance = new BackAction();

    private BackAction() {
        super();
    }
}
