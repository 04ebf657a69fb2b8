/*
 * Gives Java-style static access to resource ids, mostly colour ids from R.color, each under a
 * field name; an id becomes a colour or text only when it is resolved through Android Resources.
 * Most fields have the same name as the resource they point to, and the exceptions are noted where
 * they occur. The order is roughly alphabetical but not strict: several entries, such as
 * highlight_color and the filter and slider entries at the end, sit outside their sorted place, so
 * look entries up by name rather than by position.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Resources read through this holder, by the names the code uses.
 */
public final class ColorResources {
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ColorResources() {
    }

    public static final int a = R.color.a;
    /**
     * ALL and ANY_VALUE take their ids from R.string, not R.color, so they resolve to text rather
     * than to a colour.
     */
    public static final int ALL = R.string.ALL;
    public static final int ANY_VALUE = R.string.ANY_VALUE;
    /**
     * The three background fields differ only in their suffix, and each points to its own colour
     * resource.
     */
    public static final int background_faded = R.color.background_faded;
    public static final int background_opaque = R.color.background_opaque;
    public static final int background_transparent = R.color.background_transparent;
    public static final int blue_950 = R.color.blue_950;
    /**
     * The Dark variants of the button background and ripple are separate resources, placed next to
     * the fields whose names they extend.
     */
    public static final int buttonBackground = R.color.buttonBackground;
    public static final int buttonBackgroundDark = R.color.buttonBackgroundDark;
    public static final int buttonRipple = R.color.buttonRipple;
    public static final int buttonRippleDark = R.color.buttonRippleDark;
    public static final int checkBoxHighlight = R.color.checkBoxHighlight;
    public static final int checkedTint = R.color.checkedTint;
    public static final int colorBuyChangePrice = R.color.colorBuyChangePrice;
    public static final int colorDefault = R.color.colorDefault;
    public static final int colorError = R.color.colorError;
    public static final int colorSellChangePrice = R.color.colorSellChangePrice;
    public static final int d = R.color.d;
    public static final int dm_sell_accent = R.color.dm_sell_accent;
    public static final int e = R.color.e;
    public static final int error = R.color.error;
    /**
     * highlight_color stands among the e-prefixed entries instead of beside the other highlight
     * fields further down, so the sorted order does not hold here.
     */
    public static final int highlight_color = R.color.highlight_color;
    public static final int emphasis_high_on_surface = R.color.emphasis_high_on_surface;
    public static final int emphasis_high_on_background = R.color.emphasis_high_on_background;
    /**
     * Several names differ only in case or underscores, such as error_background, ERROR_BACKGROUND
     * and errorBackground; each points to a separate resource id, so choosing another spelling
     * gives a different resource.
     */
    public static final int error_background = R.color.error_background;
    public static final int ERROR_COPY_COLOR = R.color.ERROR_COPY_COLOR;
    public static final int ERROR_BACKGROUND = R.color.ERROR_BACKGROUND;
    public static final int error_icon_background = R.color.error_icon_background;
    public static final int errorBackground = R.color.errorBackground;
    public static final int errorBackgroundColor = R.color.errorBackgroundColor;
    public static final int errorIconBackground = R.color.errorIconBackground;
    public static final int g = R.color.g;
    public static final int gray_1 = R.color.gray_1;
    public static final int md_red_01a = R.color.md_red_01a;
    public static final int highlight = R.color.highlight;
    public static final int highlightColor = R.color.highlightColor;
    /**
     * notificationColor is the one field whose name differs from its resource,
     * notification_icon_tint; search for that resource name when tracing where the colour is
     * defined.
     */
    public static final int notificationColor = R.color.notification_icon_tint;
    public static final int highlightedText = R.color.highlightedText;
    public static final int indicatorActive = R.color.indicatorActive;
    public static final int indicatorInactive = R.color.indicatorInactive;
    public static final int input_text_color = R.color.input_text_color;
    public static final int instant_sell_accent = R.color.instant_sell_accent;
    public static final int itemsCount = R.color.itemsCount;
    public static final int kycReviewExplanationHighlightColor = R.color.kycReviewExplanationHighlightColor;
    public static final int kycReviewTitleHighlightColor = R.color.kycReviewTitleHighlightColor;
    public static final int linkColorLight = R.color.linkColorLight;
    public static final int linkText = R.color.linkText;
    public static final int linkTextPressed = R.color.linkTextPressed;
    public static final int LOADER_BACKGROUND = R.color.LOADER_BACKGROUND;
    public static final int LOADER_TINT = R.color.LOADER_TINT;
    public static final int market_all_items = R.color.market_all_items;
    public static final int marketItemsHeader = R.color.marketItemsHeader;
    public static final int material_color_error = R.color.material_color_error;
    public static final int material_on_surface_emphasis_medium = R.color.material_on_surface_emphasis_medium;
    public static final int my_store_error_background = R.color.my_store_error_background;
    public static final int P = R.color.P;
    public static final int p2p_sell_accent = R.color.p2p_sell_accent;
    public static final int pressed = R.color.pressed;
    /**
     * PRIMARY and primary are separate fields bound to separate resources whose names differ only
     * in case.
     */
    public static final int PRIMARY = R.color.PRIMARY;
    public static final int primary = R.color.primary;
    public static final int red_950 = R.color.red_950;
    public static final int saleItem = R.color.saleItem;
    public static final int salesHistorySubtitle = R.color.salesHistorySubtitle;
    public static final int screenAccent = R.color.screenAccent;
    public static final int searchHighlight = R.color.searchHighlight;
    public static final int snackbar_error_background = R.color.snackbar_error_background;
    public static final int spanColor = R.color.spanColor;
    public static final int spinner_default = R.color.spinner_default;
    public static final int spinner_exchange = R.color.spinner_exchange;
    public static final int spinner_sell = R.color.spinner_sell;
    public static final int spinner_withdraw = R.color.spinner_withdraw;
    /**
     * The three status fields hold one colour resource each, under the suffixes approved, declined
     * and in_review.
     */
    public static final int status_approved = R.color.status_approved;
    public static final int status_declined = R.color.status_declined;
    public static final int status_in_review = R.color.status_in_review;
    public static final int successBackground = R.color.successBackground;
    public static final int tabTextDefault = R.color.tabTextDefault;
    public static final int text_color = R.color.text_color;
    public static final int textAccent = R.color.textAccent;
    public static final int textColor = R.color.textColor;
    public static final int textPrimary = R.color.textPrimary;
    public static final int title_highlight = R.color.title_highlight;
    public static final int toastBackgroundError = R.color.toastBackgroundError;
    public static final int toastBackgroundSuccess = R.color.toastBackgroundSuccess;
    public static final int twitch_background_tint = R.color.twitch_background_tint;
    public static final int twitter_background_tint = R.color.twitter_background_tint;
    public static final int u0 = R.color.u0;
    public static final int uncheckedTint = R.color.uncheckedTint;
    public static final int userItemsHeader = R.color.userItemsHeader;
    public static final int warningBackgroundColor = R.color.warningBackgroundColor;
    /**
     * The filter and slider fields at the end break the alphabetical order; Java accepts any order
     * here, since the fields are independent constants and none of their initialisers reads
     * another.
     */
    public static final int filter_item_background = R.color.filter_item_background;
    public static final int filter_option_title = R.color.filter_option_title;
    public static final int filter_sub_option_title = R.color.filter_sub_option_title;
    public static final int slider_track_active = R.color.slider_track_active;
    public static final int slider_track_inactive = R.color.slider_track_inactive;
}
