/*
 * Holds twelve consecutive int resource identifiers, resource7f0d023d through resource7f0d0248, as
 * non-final public static fields of an abstract holder class.
 */
package app.resids;

/**
 * Non-final fields are not constant expressions, so these cannot serve as switch case labels.
 */
public abstract class ResIdsEpsilon {
    public static int resource7f0d023d = 2131558973;
    public static int resource7f0d023e = 2131558974;
    public static int resource7f0d023f = 2131558975;
    public static int resource7f0d0240 = 2131558976;
    public static int resource7f0d0241 = 2131558977;
    public static int resource7f0d0242 = 2131558978;
    public static int resource7f0d0243 = 2131558979;
    public static int resource7f0d0244 = 2131558980;
    public static int resource7f0d0245 = 2131558981;
    public static int resource7f0d0246 = 2131558982;
    public static int resource7f0d0247 = 2131558983;
    public static int resource7f0d0248 = 2131558984;
}
