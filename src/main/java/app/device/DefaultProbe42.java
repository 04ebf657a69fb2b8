/*
 * Single shared ProbeBaseE subclass; ProbeBaseE ignores the zero passed up.
 */
package app.device;

public final class DefaultProbe42 extends ProbeBaseE {
    public static final DefaultProbe42 INSTANCE = new DefaultProbe42();

    public DefaultProbe42() {
        super(0);
    }
}
