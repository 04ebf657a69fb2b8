/*
 * Abstract base; its int constructor ignores the argument and runs the no-argument one.
 */
package app.device;

public abstract class ProbeBaseB {
    public ProbeBaseB() {
    }

    public ProbeBaseB(int i) {
        this();
    }
}
