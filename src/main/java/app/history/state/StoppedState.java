package app.history.state;

/**
 * State with no payload; passes null to the MfaState constructor.
 */
public final class StoppedState extends MfaState {
   public StoppedState() {
      super(null);
   }
}
