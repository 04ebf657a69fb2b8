/*
 * A singleton FaqEvent, built once in the static block; callers use INSTANCE.
 */
package app.state;

public final class Idle extends FaqEvent {
    public static final Idle INSTANCE;

    private Idle() {
        super();
    }

    static {
        Idle instance = new Idle();
        INSTANCE = instance;
    }
}
