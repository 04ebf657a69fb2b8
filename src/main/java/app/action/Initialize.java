/*
 * A stateless SectionBase action reached only through INSTANCE, since the constructor is private.
 */
package app.action;

public final class Initialize extends SectionBase {

    public static final Initialize INSTANCE = new Initialize();

    private Initialize() {
        super();
    }
}
