/*
 * Single shared instance of a TransferError subclass, built with zero.
 */
package app.device;

public final class DefaultProbe44 extends TransferError {
    public static final DefaultProbe44 INSTANCE = new DefaultProbe44();

    public DefaultProbe44() {
        super(0);
    }
}
