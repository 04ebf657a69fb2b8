/*
 * Holds drawable resource ids from R.drawable under the names the code reads. The plain R import
 * works here because no field in this class is named R. ERROR_ICON and errorIcon are two different
 * R names, so they hold two separate ids.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int C1 = R.drawable.C1;
    public static final int ERROR_ICON = R.drawable.ERROR_ICON;
    public static final int errorIcon = R.drawable.errorIcon;
    public static final int f1 = R.drawable.f1;
    public static final int kycReviewIcon = R.drawable.kycReviewIcon;
    public static final int kycReviewOnboardingIcon = R.drawable.kycReviewOnboardingIcon;
    public static final int n0 = R.drawable.n0;
    public static final int r1 = R.drawable.r1;
}
