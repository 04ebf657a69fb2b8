/*
 * Holds Android resource ids copied from the app's R class into public static int fields when the
 * class is initialized.
 */
package app.resources2;

public abstract class ResourceIds {
    /**
     * The fields are not final, so a write replaces this copy for every reader but leaves R
     * unchanged.
     */
    public static int firstResId = com.garvetor.dmarketmobile.R.id.animationView;
    public static int alertDialogTheme = com.garvetor.dmarketmobile.R.style.alertDialogTheme;
    public static int dialogTheme = com.garvetor.dmarketmobile.R.style.dialogTheme;
    public static int secondResId = com.garvetor.dmarketmobile.R.id.icon;
    public static int thirdResId = com.garvetor.dmarketmobile.R.id.title;
    public static int fourthResId = com.garvetor.dmarketmobile.R.id.subtitle;
    public static int fifthResId = com.garvetor.dmarketmobile.R.id.price;
    public static int sixthResId = com.garvetor.dmarketmobile.R.id.imageName;
}
