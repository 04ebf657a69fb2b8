package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class SpacingDimens {
    private SpacingDimens() {
    }

    public static final int b = R.dimen.b;
    public static final int c = R.dimen.c;
    public static final int content_padding = R.dimen.content_padding;
    public static final int d = R.dimen.d;
}
