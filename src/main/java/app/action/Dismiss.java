/*
 * A stateless SectionBase action; the private constructor makes INSTANCE its only object.
 */
package app.action;

public final class Dismiss extends SectionBase {

    public static final Dismiss INSTANCE = new Dismiss();

    private Dismiss() {
        super();
    }
}
