package app.res;

/**
 * Ids of the Material bottom sheet dialog's views.
 */
public final class BottomSheetIds {

    /** The container that carries the BottomSheetBehavior in a BottomSheetDialog. */
    public static final int bottomSheetContainer = com.google.android.material.R.id.design_bottom_sheet;

    /** The message text of a Material Snackbar. */
    public static final int snackbarText = com.google.android.material.R.id.snackbar_text;

    private BottomSheetIds() {
    }
}
