/*
 * Abstract base; its int constructor ignores the argument and runs the no-argument one.
 */
package app.device;

public abstract class ProbeBaseA {
    public ProbeBaseA() {
    }

    public ProbeBaseA(int i) {
        this();
    }
}
