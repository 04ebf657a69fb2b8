/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe02 extends Label {
    public static final DefaultProbe02 INSTANCE = new DefaultProbe02();

    public DefaultProbe02() {
        super(0);
    }
}
