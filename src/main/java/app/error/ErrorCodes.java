package app.error;

import com.garvetor.dmarketmobile.R;

/**
 * String ids of the sales-info filter input's warnings.
 */
public final class ErrorCodes {
    public static final int MAX_VALUES_TEMPLATE = R.string.MAX_VALUES_TEMPLATE;
    public static final int MAX_VALUES_REACHED = R.string.MAX_VALUES_REACHED;
    public static final int DUPLICATE_VALUE = R.string.DUPLICATE_VALUE;

    private ErrorCodes() {
    }
}
