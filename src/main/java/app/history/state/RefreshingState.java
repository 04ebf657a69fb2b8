package app.history.state;

/**
 * State with no payload; calls the MyItemsEvent constructor.
 */
public final class RefreshingState extends MyItemsEvent {
   public RefreshingState() {
      super();
   }
}
