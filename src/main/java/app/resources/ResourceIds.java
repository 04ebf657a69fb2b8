/*
 * Holds integer resource IDs in public static fields that are not final, so any code can reassign
 * them at runtime.
 */
package app.resources;

public abstract class ResourceIds {
    public static int loadingIconId = 2131231074;
    public static int emptyStateIconId = 2131231072;
    public static int errorIconId = 2131231073;
    public static int defaultIconId = 2131230976;
    public static int bannerImageId = 2131231195;
    public static int logoImageId = 2131231200;

}
