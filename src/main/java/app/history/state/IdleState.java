package app.history.state;

/**
 * State with no payload; passes null to the MfaState constructor.
 */
public final class IdleState extends MfaState {
    public IdleState() {
        super(null);
    }
}
