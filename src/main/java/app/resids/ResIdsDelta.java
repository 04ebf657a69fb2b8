/*
 * Holds int resource identifiers as public static fields of an abstract class that only groups
 * them and cannot be instantiated directly.
 */
package app.resids;

/**
 * Being non-final, the fields are read at run time rather than inlined as constants, and any code
 * can reassign them.
 */
public abstract class ResIdsDelta {
    /**
     * Values run consecutively from resource7f0a0d06 onward, but a gap follows resource7f0a0d02
     * and another follows resource7f0a0d04, so code must not step from one identifier to the next
     * by adding one.
     */
    public static int resource7f0a0d02 = 2131365122;
    public static int resource7f0a0d04 = 2131365124;
    public static int resource7f0a0d06 = 2131365126;
    public static int resource7f0a0d07 = 2131365127;
    public static int resource7f0a0d08 = 2131365128;
    public static int resource7f0a0d09 = 2131365129;
    public static int resource7f0a0d0a = 2131365130;
    public static int resource7f0a0d0b = 2131365131;
    public static int resource7f0a0d0c = 2131365132;
    public static int resource7f0a0d0d = 2131365133;
    public static int resource7f0a0d0e = 2131365134;
    public static int resource7f0a0d0f = 2131365135;
    public static int resource7f0a0d10 = 2131365136;
    public static int resource7f0a0d11 = 2131365137;
    public static int resource7f0a0d12 = 2131365138;
    public static int resource7f0a0d13 = 2131365139;
    public static int resource7f0a0d14 = 2131365140;
    public static int resource7f0a0d15 = 2131365141;
    public static int resource7f0a0d16 = 2131365142;
    public static int resource7f0a0d17 = 2131365143;
    public static int resource7f0a0d18 = 2131365144;
    public static int resource7f0a0d19 = 2131365145;
    public static int resource7f0a0d1a = 2131365146;
    public static int resource7f0a0d1b = 2131365147;
    public static int resource7f0a0d1c = 2131365148;
    public static int resource7f0a0d1d = 2131365149;
}
