/*
 * Groups attribute id tables as public static arrays, each listed in ascending order, next to a
 * lone styleId field.
 */
package resources3;

// Attribute resource id arrays
public abstract class AttrIds {
    /**
     * The arrays are public, non-final statics, so replacing one or writing into it changes what
     * every reader sees.
     */
    public static int[] ratingAttrs = new int[] {
        16843173, 16843551, 16844359, 2130968656, 2130969367 };
    public static int[] spacingAttrs = new int[] {
        2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
        2130969246, 2130969247 };
    public static int[] paddingAttrs = new int[] {
        16844082, 16844083, 16844095, 16844143,
        16844144, 2130969239, 2130969248, 2130969249,
        2130969250, 2130970126 };
    public static int[] textAppearanceAttrs = new int[] {
        16843165, 16843166, 16843169, 16843170,
        16843171, 16843172, 16843265, 16843275,
        16844048, 16844049, 16844050, 16844051 };
    /**
     * styleId has no initializer, so it holds 0 until some caller assigns it.
     */
    public static int styleId;
    /**
     * Its first entry is the same value that opens ratingAttrs.
     */
    public static int[] colorAttrs = new int[] { 16843173, 16844052 };
    public static int[] dimensionAttrs = new int[] { 2130969922 };
}
