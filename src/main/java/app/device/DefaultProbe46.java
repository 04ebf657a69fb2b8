/*
 * Single shared ValueKind subclass, built with the fixed arguments -4 and 0.
 */
package app.device;

public final class DefaultProbe46 extends ValueKind {
    public static final DefaultProbe46 INSTANCE = new DefaultProbe46();

    public DefaultProbe46() {
        super(-4, 0);
    }
}
