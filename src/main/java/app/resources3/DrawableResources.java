package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class DrawableResources {
    private DrawableResources() {
    }

    public static final int errorIcon = R.drawable.errorIcon;
    public static final int icError = R.drawable.icError;
    public static final int icSuccess = R.drawable.icSuccess;
    public static final int infoIcon = R.drawable.infoIcon;
}
