/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe05 extends Label {
    public static final DefaultProbe05 INSTANCE = new DefaultProbe05();

    public DefaultProbe05() {
        super(0);
    }
}
