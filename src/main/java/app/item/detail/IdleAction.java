/*
 * Shared no-data item event; use the single instance rather than constructing.
 */
package app.item.detail;

public final class IdleAction extends ItemEvent {
    public static final IdleAction instance = new IdleAction();

    private IdleAction() {
        super();
    }
}
