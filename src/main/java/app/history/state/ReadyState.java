package app.history.state;

/**
 * State with no payload; passes null to the MfaState constructor.
 */
public final class ReadyState extends MfaState {
   public ReadyState() {
      super(null);
   }
}
