package resources;

import com.garvetor.dmarketmobile.R;

/**
 * String arrays the code reads through this holder.
 */
public final class ResourceArrays {
    private ResourceArrays() {
    }

    public static final int userItemsStepTitles = R.array.userItemsStepTitles;
    public static final int marketItemsStepTitles = R.array.marketItemsStepTitles;
}
