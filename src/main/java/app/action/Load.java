/*
 * A stateless SectionBase action with one shared INSTANCE, kept that way by the private
 * constructor.
 */
package app.action;

public final class Load extends SectionBase {

    public static final Load INSTANCE = new Load();

    private Load() {
        super();
    }
}
