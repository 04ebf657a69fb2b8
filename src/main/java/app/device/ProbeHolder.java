/*
 * Exposes one shared instance; the class has no other members.
 */
package app.device;

public final class ProbeHolder {
    public static final ProbeHolder INSTANCE = new ProbeHolder();
}
