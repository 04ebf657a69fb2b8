/*
 * Abstract base; its int constructor ignores the argument and runs the no-argument one.
 */
package app.device;

public abstract class ProbeBaseE {
    public ProbeBaseE() {
    }

    public ProbeBaseE(int i) {
        this();
    }
}
