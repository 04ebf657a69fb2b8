/*
 * A singleton UsernameEvent without fields; its private constructor passes null to the superclass.
 */
package app.viewstate;

public final class ContentState extends UsernameEvent {
    public static final ContentState INSTANCE;

    private ContentState() {
        super(null);
    }

    static {
        ContentState instance = new ContentState();
        INSTANCE = instance;
    }
}
