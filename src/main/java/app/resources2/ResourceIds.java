package app.resources2;

/**
 * These fields are static but not final, so they are not compile-time constants and cannot be used
 * as switch case labels.
 */
public abstract class ResourceIds {
    public static int firstResId = app.R.id.animationView;
    public static int secondResId = app.R.id.icon;
    public static int thirdResId = app.R.id.title;
    public static int fourthResId = app.R.id.subtitle;
    public static int fifthResId = app.R.id.price;
    public static int sixthResId = app.R.id.imageName;
}
