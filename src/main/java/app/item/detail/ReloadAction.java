/*
 * Shared no-data item event; use the single instance rather than constructing.
 */
package app.item.detail;

public final class ReloadAction extends ItemEvent {
    public static final ReloadAction instance = new ReloadAction();

    private ReloadAction() {
        super();
    }
}
