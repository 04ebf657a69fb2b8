/*
 * Holds int resource identifiers as non-final public static fields of an abstract class that only
 * groups them and cannot be instantiated directly; any code can reassign a field, and reads always
 * see its current value.
 */
package app.resids;

public abstract class ResIdsZeta {
    /**
     * These three values are larger than every value in the group below, so declaration order is
     * not numeric order; sort them before relying on any ordering.
     */
    public static int resource7f140b3e = 2132020030;
    public static int resource7f140b40 = 2132020032;
    public static int resource7f140b42 = 2132020034;

    /**
     * From here values ascend, but with gaps, for example from resource7f140af0 to
     * resource7f140af2 and from resource7f140b18 to resource7f140b39.
     */
    public static int resource7f140ae7 = 2132019943;
    public static int resource7f140ae9 = 2132019945;
    public static int resource7f140aea = 2132019946;
    public static int resource7f140aeb = 2132019947;
    public static int resource7f140aec = 2132019948;
    public static int resource7f140aed = 2132019949;
    public static int resource7f140aee = 2132019950;
    public static int resource7f140aef = 2132019951;
    public static int resource7f140af0 = 2132019952;
    public static int resource7f140af2 = 2132019954;
    public static int resource7f140af3 = 2132019955;
    public static int resource7f140af4 = 2132019956;
    public static int resource7f140af5 = 2132019957;
    public static int resource7f140af6 = 2132019958;
    public static int resource7f140afe = 2132019966;
    public static int resource7f140b00 = 2132019968;
    public static int resource7f140b0c = 2132019980;
    public static int resource7f140b0d = 2132019981;
    public static int resource7f140b0e = 2132019982;
    public static int resource7f140b0f = 2132019983;
    public static int resource7f140b10 = 2132019984;
    public static int resource7f140b11 = 2132019985;
    public static int resource7f140b13 = 2132019987;
    public static int resource7f140b18 = 2132019992;
    public static int resource7f140b39 = 2132020025;
    public static int resource7f140b3a = 2132020026;
}
