/*
 * A singleton UsernameEvent without data; the static block builds it, passing null upward.
 */
package app.viewstate;

public final class ErrorState extends UsernameEvent {
    public static final ErrorState INSTANCE;

    private ErrorState() {
        super(null);
    }

    static {
        ErrorState instance = new ErrorState();
        INSTANCE = instance;
    }
}
