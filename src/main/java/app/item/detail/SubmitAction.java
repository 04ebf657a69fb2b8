package app.item.detail;

public final class SubmitAction extends ItemEvent {
    /**
     * Carries no data, yet every use creates a new instance.
     */
    public SubmitAction() {
        super();
    }
}
