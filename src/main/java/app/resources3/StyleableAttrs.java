/*
 * Exposes, for each custom view, its attribute array from R.styleable and the positions of single
 * attributes inside that array, so view constructors can read XML attributes. A view passes the
 * array to obtainStyledAttributes, then reads each value from the returned TypedArray with an
 * index from the same group. An index is only a position in its own array and means nothing with
 * any other. Each array is followed by its indexes, and blank lines separate the groups.
 */
package app.resources3;

import com.garvetor.dmarketmobile.R;

/**
 * Attribute sets of the custom views and the indexes into them, by the names the views read.
 */
public final class StyleableAttrs {
    /**
     * Private, so the holder is never instantiated and only its static fields are read.
     */
    private StyleableAttrs() {
    }

    /**
     * a holds ActionBarView's attribute array, and b through l are positions in it. They are valid
     * only on a TypedArray obtained with a. For example, j is ActionBarView_title, a different
     * index from title further down.
     */
    public static final int[] a = R.styleable.ActionBarView;
    public static final int b = R.styleable.ActionBarView_imageButtonColor;
    public static final int c = R.styleable.ActionBarView_actionText;
    public static final int d = R.styleable.ActionBarView_actionIcon;
    public static final int e = R.styleable.ActionBarView_balanceIcon;
    public static final int f = R.styleable.ActionBarView_imageButtonIcon;
    public static final int g = R.styleable.ActionBarView_customLayout;
    public static final int h = R.styleable.ActionBarView_showGameFilter;
    public static final int i = R.styleable.ActionBarView_showSearch;
    public static final int j = R.styleable.ActionBarView_title;
    public static final int k = R.styleable.ActionBarView_titleTabsMode;
    public static final int l = R.styleable.ActionBarView_titlePosition;

    /**
     * The index fields in this group drop the view prefix, so strokeWidth, padding, cornerRadius
     * and title belong to AreaChartView alone. RoundProgressView_strokeWidth and
     * RoundRectImageView_cornerRadius are separate indexes into other arrays, and their values can
     * differ.
     */
    public static final int[] AreaChartView = R.styleable.AreaChartView;
    public static final int strokeWidth = R.styleable.AreaChartView_strokeWidth;
    public static final int pathCornerRadius = R.styleable.AreaChartView_pathCornerRadius;
    public static final int padding = R.styleable.AreaChartView_padding;
    public static final int innerPadding = R.styleable.AreaChartView_innerPadding;
    public static final int cornerRadius = R.styleable.AreaChartView_cornerRadius;
    public static final int lineColor = R.styleable.AreaChartView_lineColor;
    public static final int secondaryLineColor = R.styleable.AreaChartView_secondaryLineColor;
    public static final int fillAlpha = R.styleable.AreaChartView_fillAlpha;
    public static final int tooltipColor = R.styleable.AreaChartView_tooltipColor;
    public static final int yLabelTextSize = R.styleable.AreaChartView_yLabelTextSize;
    public static final int xLabelTextSize = R.styleable.AreaChartView_xLabelTextSize;
    public static final int tooltipTextSize = R.styleable.AreaChartView_tooltipTextSize;
    public static final int titleTextSize = R.styleable.AreaChartView_titleTextSize;
    public static final int yLabelColor = R.styleable.AreaChartView_yLabelColor;
    public static final int xLabelColor = R.styleable.AreaChartView_xLabelColor;
    public static final int tooltipTextColor = R.styleable.AreaChartView_tooltipTextColor;
    public static final int titleColor = R.styleable.AreaChartView_titleColor;
    public static final int title = R.styleable.AreaChartView_title;

    /**
     * F holds AspectRatioDraweeView's attribute array, and G is the position of aspectRatio in it.
     * With a one-entry array, that position is 0.
     */
    public static final int[] F = R.styleable.AspectRatioDraweeView;
    public static final int G = R.styleable.AspectRatioDraweeView_aspectRatio;

    /**
     * Usage example: call ta = obtainStyledAttributes(attrs, LoadingView), then
     * ta.getColor(LoadingView_spinnerColor, fallback). The fallback comes back when the XML sets
     * no spinnerColor.
     */
    public static final int[] LoadingView = R.styleable.LoadingView;
    public static final int LoadingView_backgroundStyle = R.styleable.LoadingView_backgroundStyle;
    public static final int LoadingView_spinnerColor = R.styleable.LoadingView_spinnerColor;
    public static final int LoadingView_text = R.styleable.LoadingView_text;

    /**
     * One attribute, so LockingViewPager_locked is index 0.
     */
    public static final int[] LockingViewPager = R.styleable.LockingViewPager;
    public static final int LockingViewPager_locked = R.styleable.LockingViewPager_locked;

    /**
     * Each index's value is its position in OverallFloatView's array, which need not follow the
     * order the fields are listed here. Always use the named constant, never a counted offset.
     */
    public static final int[] OverallFloatView = R.styleable.OverallFloatView;
    public static final int OverallFloatView_barHeight = R.styleable.OverallFloatView_barHeight;
    public static final int OverallFloatView_iconOffset = R.styleable.OverallFloatView_iconOffset;
    public static final int OverallFloatView_sections = R.styleable.OverallFloatView_sections;
    public static final int OverallFloatView_sectionColors = R.styleable.OverallFloatView_sectionColors;
    public static final int OverallFloatView_iconPosition = R.styleable.OverallFloatView_iconPosition;
    public static final int OverallFloatView_rounded = R.styleable.OverallFloatView_rounded;

    /**
     * These indexes are valid only on a TypedArray from RoundProgressView.
     * RoundProgressView_strokeWidth is not interchangeable with AreaChartView's strokeWidth.
     */
    public static final int[] RoundProgressView = R.styleable.RoundProgressView;
    public static final int RoundProgressView_strokeWidth = R.styleable.RoundProgressView_strokeWidth;
    public static final int RoundProgressView_dashed = R.styleable.RoundProgressView_dashed;
    public static final int RoundProgressView_circleColor = R.styleable.RoundProgressView_circleColor;
    public static final int RoundProgressView_progressStartColor = R.styleable.RoundProgressView_progressStartColor;
    public static final int RoundProgressView_progressEndColor = R.styleable.RoundProgressView_progressEndColor;
    public static final int RoundProgressView_overlayDrawable = R.styleable.RoundProgressView_overlayDrawable;
    public static final int RoundProgressView_overlaySize = R.styleable.RoundProgressView_overlaySize;
    public static final int RoundProgressView_progress = R.styleable.RoundProgressView_progress;

    /**
     * A one-entry array, so RoundRectImageView_cornerRadius is 0.
     */
    public static final int[] RoundRectImageView = R.styleable.RoundRectImageView;
    public static final int RoundRectImageView_cornerRadius = R.styleable.RoundRectImageView_cornerRadius;

    /**
     * The four ..._Index fields are attribute positions inside ScreenStateViewFlipper's array, not
     * child positions. The child index a layout writes is the value read through them.
     */
    public static final int[] ScreenStateViewFlipper = R.styleable.ScreenStateViewFlipper;
    public static final int ScreenStateViewFlipper_loadingIndex = R.styleable.ScreenStateViewFlipper_loadingIndex;
    public static final int ScreenStateViewFlipper_contentIndex = R.styleable.ScreenStateViewFlipper_contentIndex;
    public static final int ScreenStateViewFlipper_errorIndex = R.styleable.ScreenStateViewFlipper_errorIndex;
    public static final int ScreenStateViewFlipper_emptyIndex = R.styleable.ScreenStateViewFlipper_emptyIndex;

    /**
     * A one-entry array, so SquareImageView_squareByWidth is 0.
     */
    public static final int[] SquareImageView = R.styleable.SquareImageView;
    public static final int SquareImageView_squareByWidth = R.styleable.SquareImageView_squareByWidth;

    /**
     * stepTitles is read like any other attribute. If it refers to an array resource, the view
     * gets the id with getResourceId or the texts with getTextArray.
     */
    public static final int[] StepsView = R.styleable.StepsView;
    public static final int StepsView_inactiveBackground = R.styleable.StepsView_inactiveBackground;
    public static final int StepsView_activeBackground = R.styleable.StepsView_activeBackground;
    public static final int StepsView_checkIcon = R.styleable.StepsView_checkIcon;
    public static final int StepsView_stepTitles = R.styleable.StepsView_stepTitles;

    /**
     * Two attributes, so the two indexes are 0 and 1. Which is which follows the array, so use the
     * named fields.
     */
    public static final int[] TwoColorView = R.styleable.TwoColorView;
    public static final int TwoColorView_topColor = R.styleable.TwoColorView_topColor;
    public static final int TwoColorView_bottomColor = R.styleable.TwoColorView_bottomColor;
}
