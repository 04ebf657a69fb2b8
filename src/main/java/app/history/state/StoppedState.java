package app.history.state;

/**
 * State with no payload; calls the MyItemsEvent constructor.
 */
public final class StoppedState extends MyItemsEvent {
   public StoppedState() {
      super();
   }
}
