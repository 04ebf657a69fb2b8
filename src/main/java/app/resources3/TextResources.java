package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class TextResources {
    private TextResources() {
    }

    public static final int buySteps = R.array.buySteps;
    public static final int refillSteps = R.array.refillSteps;
    public static final int blockchainLoginSteps = R.array.blockchainLoginSteps;
}
