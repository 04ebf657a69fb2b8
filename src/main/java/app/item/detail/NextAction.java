/*
 * Shared no-data item event; use the single instance rather than constructing.
 */
package app.item.detail;

public final class NextAction extends ItemEvent {
    public static final NextAction instance = new NextAction();

    private NextAction() {
        super();
    }
}
