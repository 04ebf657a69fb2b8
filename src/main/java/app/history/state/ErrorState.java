package app.history.state;

/**
 * State with no payload; passes null to the MfaState constructor.
 */
public final class ErrorState extends MfaState {
   public ErrorState() {
      super(null);
   }
}
