/*
 * Picks a width for drawing text. A Spanned value first uses an attached layout's width, then an
 * attached view's width minus its horizontal padding. Any other case falls back to the canvas
 * width.
 */
package text3;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;

import io.noties.markwon.core.spans.TextLayoutSpan;
import io.noties.markwon.core.spans.TextViewSpan;

public abstract class TextMeasure {
    public static int measureWidth(Canvas canvas, CharSequence spanned) {
        // Plain CharSequence input skips both span lookups and goes straight to the canvas width.
        if (spanned instanceof Spanned) {
            Spanned ssb = (Spanned) spanned;
            {
                Layout layout = TextLayoutSpan.layoutOf(ssb);
                if (layout != null) {
                    return layout.getWidth();
                }
            }
            View view = TextViewSpan.textViewOf(ssb);
            if (view != null) {
                // For example, a view 400 wide with left padding 16 and right padding 24 gives
                // 360.
                return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            }
        }
        return canvas.getWidth();
    }
}
