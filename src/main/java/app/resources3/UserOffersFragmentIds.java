package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class UserOffersFragmentIds {
    private UserOffersFragmentIds() {
    }

    public static final int EMPTY_TEXT_RES = R.string.EMPTY_TEXT_RES;
    public static final int FILTER_HINT_RES = R.string.FILTER_HINT_RES;
    public static final int OPTIONAL_LABEL_RES = R.string.OPTIONAL_LABEL_RES;
}
