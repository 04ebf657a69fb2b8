/*
 * Holds further drawable ids from R.drawable under the names the code reads. Each field is an id
 * to be loaded through the platform's drawable APIs. The holder has a private constructor and
 * keeps no other state.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class Drawables {
    private Drawables() {
    }

    public static final int ic_small_local_error = R.drawable.ic_small_local_error;
    public static final int ic_toast = R.drawable.ic_toast;
    public static final int icActionDefault = R.drawable.icActionDefault;
    public static final int icActionEdit = R.drawable.icActionEdit;
    /**
     * icSteam and icPlatformSteam further down read two distinct R.drawable names. They are
     * therefore two resources with two ids, not aliases of one image.
     */
    public static final int icBrileBex = R.drawable.icBrileBex;
    public static final int icDisplayModePrimary = R.drawable.icDisplayModePrimary;
    public static final int icDisplayModeSecondary = R.drawable.icDisplayModeSecondary;
    public static final int icInfo = R.drawable.icInfo;
    public static final int icPlatformMarket = R.drawable.icPlatformMarket;
    public static final int icPlatformOther = R.drawable.icPlatformOther;
    public static final int icPlatformSteam = R.drawable.icPlatformSteam;
    public static final int icRestriction = R.drawable.icRestriction;
    public static final int icSteam = R.drawable.icSteam;
}
