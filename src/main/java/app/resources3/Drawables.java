package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int ic_toast = R.drawable.ic_toast;
}
