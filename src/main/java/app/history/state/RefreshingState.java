package app.history.state;

/**
 * State with no payload; passes null to the MfaState constructor.
 */
public final class RefreshingState extends MfaState {
   public RefreshingState() {
      super(null);
   }
}
