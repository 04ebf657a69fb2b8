/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe03 extends Label {
    public static final DefaultProbe03 INSTANCE = new DefaultProbe03();

    public DefaultProbe03() {
        super(0);
    }
}
