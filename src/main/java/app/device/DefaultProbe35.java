/*
 * Single shared instance of a Label subclass; StringValue uses its text.
 */
package app.device;

public final class DefaultProbe35 extends Label {
    public static final DefaultProbe35 INSTANCE = new DefaultProbe35();

    public DefaultProbe35() {
        super(0);
    }
}
