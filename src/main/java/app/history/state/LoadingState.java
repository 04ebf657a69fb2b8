package app.history.state;

/**
 * State with no payload; calls the MyItemsEvent constructor.
 */
public final class LoadingState extends MyItemsEvent {
    public LoadingState() {
        super();
    }
}
