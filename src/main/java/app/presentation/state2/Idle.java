/*
 * Singleton SignInEvent: the private constructor makes the static instance the only one that can
 * exist.
 */
package app.presentation.state2;

public final class Idle extends SignInEvent {
    public static final Idle instance = new Idle();

    private Idle() {
        super();
    }
}
