/*
 * Finds the line around an offset by scanning for '\n' on each side.
 */
package text;

import androidx.compose.ui.text.TextRangeKt;

/** Line boundary helpers for text. */
public abstract class TextLines {
    public static final int lineEnd(CharSequence text, int offset) {
        int length = text.length();

        for(int index = offset; index < length; ++index) {
            if (text.charAt(index) == '\n') {
                return index;
            }
        }

        return text.length();
    }
    public static final int lineStart(CharSequence text, int offset) {
        for(int index = offset; index > 0; --index) {
            if (text.charAt(index - 1) == '\n') {
                return index;
            }
        }

        return 0;
    }
    /**
     * For "ab\ncd" at offset 4, lineStart stops at 3, just after the newline, and lineEnd finds
     * none and returns 5, giving 3..5. At offset 2, on the '\n', the range is 0..2.
     */
    public static final long lineRange(CharSequence text, int offset) {
        return TextRangeKt.TextRange(lineStart(text, offset), lineEnd(text, offset));
    }
}
