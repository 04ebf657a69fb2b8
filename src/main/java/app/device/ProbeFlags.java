/*
 * Immutable holder of a count and two flags, all boxed, so each may be null.
 */
package app.device;

public final class ProbeFlags {
    public final Integer count;
    public final Boolean enabledFlag;
    public final Boolean activeFlag;

    public ProbeFlags(Integer count, Boolean enabledFlag, Boolean activeFlag) {
        this.count = count;
        this.enabledFlag = enabledFlag;
        this.activeFlag = activeFlag;
    }
}
