package app.history.state;

/**
 * State with no payload; calls the MyItemsEvent constructor.
 */
public final class EmptyState extends MyItemsEvent {
   public EmptyState() {
      super();
   }
}
