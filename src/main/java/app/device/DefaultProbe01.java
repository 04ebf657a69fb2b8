/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe01 extends Label {
    public static final DefaultProbe01 INSTANCE = new DefaultProbe01();

    public DefaultProbe01() {
        super(0);
    }
}
