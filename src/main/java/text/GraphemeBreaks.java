package text;

import androidx.emoji2.text.EmojiCompat;

import java.text.BreakIterator;

/** Grapheme boundary helpers. */
public abstract class GraphemeBreaks {
    /**
     * A boundary from emojiCompat.getEmojiEnd other than -1 wins. Otherwise BreakIterator.following is used,
     * which returns -1 at the last boundary and throws for offsets outside the text.
     */
    public static final int nextGraphemeBoundary(String text, int offset) {
        EmojiCompat emojiCompat = getEmojiCompat();
        Integer emojiBoundary = emojiCompat != null ? emojiCompat.getEmojiEnd(text, offset) : null;
        if (emojiBoundary != null && emojiBoundary != -1) {
            return emojiBoundary;
        } else {
            BreakIterator iterator = BreakIterator.getCharacterInstance();
            iterator.setText(text);
            return iterator.following(offset);
        }
    }

    public static final int previousGraphemeBoundary(String text, int offset) {
        EmojiCompat emojiCompat = getEmojiCompat();
        // Clamped to 0 so offset 0 does not pass -1.
        Integer emojiBoundary = emojiCompat != null ? emojiCompat.getEmojiStart(text, Math.max(0, offset - 1)) : null;
        if (emojiBoundary != null && emojiBoundary != -1) {
            return emojiBoundary;
        } else {
            BreakIterator iterator = BreakIterator.getCharacterInstance();
            iterator.setText(text);
            // Returns -1 when offset is 0.
            return iterator.preceding(offset);
        }
    }

    /**
     * Returns null when isConfigured() is false or getLoadState() is not 1, so callers use BreakIterator.
     */
    private static final EmojiCompat getEmojiCompat() {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            // only used once its data has loaded
            if (emojiCompat.getLoadState() != 1) {
                emojiCompat = null;
            }

            if (emojiCompat != null) {
                return emojiCompat;
            }
        }

        return null;
    }
}
