package app.history.state;

/**
 * State with no payload; passes null to the MfaState constructor.
 */
public final class EmptyState extends MfaState {
   public EmptyState() {
      super(null);
   }
}
