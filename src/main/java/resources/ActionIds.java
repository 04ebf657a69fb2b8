package resources;

import com.garvetor.dmarketmobile.R;

/** Navigation destinations of the screens that navigate from themselves. */
public final class ActionIds {
    private ActionIds() {
    }

    public static final int TRADE_SCAM_WARNING = R.id.tradeScamWarningFragment;
}
