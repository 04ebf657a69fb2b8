/*
 * Abstract base; its int constructor ignores the argument and runs the no-argument one.
 */
package app.device;

public abstract class ProbeBaseC {
    public ProbeBaseC() {
    }

    public ProbeBaseC(int i) {
        this();
    }
}
