package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class private_DimenIds {
    private private_DimenIds() {
    }

    public static final int filter_item_horizontal_padding = R.dimen.filter_item_horizontal_padding;
    public static final int filter_item_indent = R.dimen.filter_item_indent;
    public static final int filter_item_vertical_padding = R.dimen.filter_item_vertical_padding;
    public static final int filter_option_vertical_padding = R.dimen.filter_option_vertical_padding;
}
