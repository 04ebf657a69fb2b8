/*
 * Holds one int resource identifier as a non-final public static field.
 */
package app.resids;

public abstract class ResIdsGamma {
    public static int resource7f0803a0 = 2131231648;
}
