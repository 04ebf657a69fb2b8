package app.history.state;

/**
 * State with no payload; calls the MyItemsEvent constructor.
 */
public final class IdleState extends MyItemsEvent {
    public IdleState() {
        super();
    }
}
