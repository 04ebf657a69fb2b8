/*
 * Holds two int values, assigned once in the static initializer.
 */
package resources;

public abstract class Dimens {
    public static int spacingSmall;
    public static int spacingLarge;
    static {
        spacingSmall = 2131165370;
        spacingLarge = 2131165371;
    }
}
