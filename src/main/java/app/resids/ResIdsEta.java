/*
 * Holds a single int resource identifier in a mutable public static field.
 */
package app.resids;

public abstract class ResIdsEta {
    public static int resource7f170008 = 2132213768;
}
