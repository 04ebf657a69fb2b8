/*
 * Measures text by laying out one Paragraph and combining its width and height, passed through
 * ceilToInt, into an IntSizes value. measureSizeWithDefaults first rewrites its arguments
 * according to bits in defaultsMask, then delegates.
 */
package text;

import java.util.List;

import fonts.FontFamily;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import textlayout.Paragraph;
import textlayout.Paragraphs;
import textlayout.TextStyle;
import units.Constraints;
import units.Density;
import units.IntSizes;

/** Text measurement helpers. */
public abstract class TextMeasure {
    /**
     * Ten copies of "H", used as the sample text when bit 8 of defaultsMask is set.
     */
    private static final String measureText = StringsKt.repeat("H", 10);

    public static final long measureSize(TextStyle style, Density density, FontFamily.Resolver fontResolver, String text, int maxLines) {
        List emptyList = CollectionsKt.emptyList();
        Paragraph paragraph = Paragraphs.create(text, style, Constraints.create(0, 0, 0, 0, 15, null), density, fontResolver, emptyList, null, maxLines, false, 64, null);
        return IntSizes.of(SizeConverterKt.ceilToInt(paragraph.getWidth()), SizeConverterKt.ceilToInt(paragraph.getHeight()));
    }

    public static long measureSizeWithDefaults(TextStyle style, Density density, FontFamily.Resolver fontResolver, String text, int maxLines, int defaultsMask, Object marker) {
        // Bit 8 replaces text with measureText and bit 16 forces maxLines to 1. A mask of 24 sets
        // both, measuring "HHHHHHHHHH" on a single line, while a mask of 0 keeps the caller's
        // values.
        if ((defaultsMask & 8) != 0) {
            text = measureText;
        }

        if ((defaultsMask & 16) != 0) {
            maxLines = 1;
        }

        return measureSize(style, density, fontResolver, text, maxLines);
    }

    public static final String getMeasureText() {
        return measureText;
    }
}
