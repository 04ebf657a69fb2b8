/*
 * Single shared ProbeBaseD subclass; ProbeBaseD ignores the zero passed up.
 */
package app.device;

public final class DefaultProbe39 extends ProbeBaseD {
    public static final DefaultProbe39 INSTANCE = new DefaultProbe39();

    public DefaultProbe39() {
        super(0);
    }
}
