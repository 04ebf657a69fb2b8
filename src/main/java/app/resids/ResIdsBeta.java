/*
 * Holds six int resource identifiers as mutable public static fields; values ascend but skip
 * between resource7f0708a8 and resource7f0708ab.
 */
package app.resids;

public abstract class ResIdsBeta {
    public static int resource7f0708a6 = 2131167398;
    public static int resource7f0708a7 = 2131167399;
    public static int resource7f0708a8 = 2131167400;
    public static int resource7f0708ab = 2131167403;
    public static int resource7f0708ac = 2131167404;
    public static int resource7f0708ad = 2131167405;
}
