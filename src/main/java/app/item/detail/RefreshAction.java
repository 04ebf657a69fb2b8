/*
 * Shared no-data item event; use the single instance rather than constructing.
 */
package app.item.detail;

public final class RefreshAction extends ItemEvent {
    public static final RefreshAction instance = new RefreshAction();

    private RefreshAction() {
        super();
    }
}
