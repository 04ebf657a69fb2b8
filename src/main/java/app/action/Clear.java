/*
 * A stateless SectionBase action shared through its single INSTANCE, since the constructor is
 * private.
 */
package app.action;

public final class Clear extends SectionBase {

    public static final Clear INSTANCE = new Clear();

    private Clear() {
        super();
    }
}
