package app.history.state;

/**
 * State with no payload; passes null to the MfaState constructor.
 */
public final class LoadingState extends MfaState {
    public LoadingState() {
        super(null);
    }
}
