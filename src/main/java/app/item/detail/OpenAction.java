/*
 * Item event with no data; each use creates a new instance.
 */
package app.item.detail;

public final class OpenAction extends ItemEvent {
    public OpenAction() {
        super();
    }
}
