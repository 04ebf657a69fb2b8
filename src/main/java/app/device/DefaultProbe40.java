/*
 * Single shared ProbeBaseD subclass; ProbeBaseD ignores the zero passed up.
 */
package app.device;

public final class DefaultProbe40 extends ProbeBaseD {
    public static final DefaultProbe40 INSTANCE = new DefaultProbe40();

    public DefaultProbe40() {
        super(0);
    }
}
