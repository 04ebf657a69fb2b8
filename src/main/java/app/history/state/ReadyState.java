package app.history.state;

/**
 * State with no payload; calls the MyItemsEvent constructor.
 */
public final class ReadyState extends MyItemsEvent {
   public ReadyState() {
      super();
   }
}
