package resources;

import com.garvetor.dmarketmobile.R;

/**
 * Destinations whose results a screen reads: the id is the destination that closed.
 */
public final class DestinationIds {
    private DestinationIds() {
    }

    public static final int depositRequestCode = R.id.usdActionFragment;
    public static final int homeRequestCode = R.id.exchangeFragment;
}
