package app.history.state;

/**
 * State with no payload; calls the MyItemsEvent constructor.
 */
public final class ErrorState extends MyItemsEvent {
   public ErrorState() {
      super();
   }
}
