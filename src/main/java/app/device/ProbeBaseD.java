/*
 * Abstract base; its int constructor ignores the argument and runs the no-argument one.
 */
package app.device;

public abstract class ProbeBaseD {
    public ProbeBaseD() {
    }

    public ProbeBaseD(int i) {
        this();
    }
}
