/*
 * Singleton Spannable.Factory that wraps plain text in a SpannableString and hands back any
 * Spannable as is.
 */
package text3;

import android.text.Spannable;
import android.text.SpannableString;

public class SpannableFactory extends Spannable.Factory {

    /**
     * The JVM builds INSTANCE once, through class initialization of this holder, on the first
     * getInstance call.
     */
    abstract static class InstanceHolder {
        private static final SpannableFactory INSTANCE = new SpannableFactory();
    }
    public static SpannableFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }
    // Reuses an existing Spannable instead of copying it
    @Override
    public Spannable newSpannable(CharSequence source) {
        // Since a Spannable argument is returned itself, spans added later land on the caller's
        // object.
        return (source instanceof Spannable) ? (Spannable) source : new SpannableString(source);
    }
}
