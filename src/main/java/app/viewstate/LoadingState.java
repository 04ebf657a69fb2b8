/*
 * A singleton UsernameEvent with no fields; only INSTANCE exists, and the superclass gets null.
 */
package app.viewstate;

public final class LoadingState extends UsernameEvent {
    public static final LoadingState INSTANCE;

    private LoadingState() {
        super(null);
    }

    static {
        LoadingState instance = new LoadingState();
        INSTANCE = instance;
    }
}
