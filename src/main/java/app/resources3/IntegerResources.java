package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class IntegerResources {
    private IntegerResources() {
    }

    public static final int defaultAnimationDuration = R.integer.defaultAnimationDuration;
    public static final int exchangeSpanCount = R.integer.exchangeSpanCount;
    public static final int f = R.integer.f;
    public static final int grid_span_count = R.integer.grid_span_count;
    public static final int itemsSpanCount = R.integer.itemsSpanCount;
}
