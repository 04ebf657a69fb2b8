/*
 * Single shared instance of a Label subclass, built with zero.
 */
package app.device;

public final class DefaultProbe38 extends Label {
    public static final DefaultProbe38 INSTANCE = new DefaultProbe38();

    public DefaultProbe38() {
        super(0);
    }
}
