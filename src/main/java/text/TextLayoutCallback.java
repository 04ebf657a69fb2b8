/*
 * Holds a TextLayoutEvents.Callback and forwards each dispatch to it unchanged, with its event and
 * its start and end offsets.
 */
package text;

import textlayout.TextLayoutEvent;
import textlayout.TextLayoutEvents;

/** Adapter that forwards to a text layout callback. */
final class TextLayoutCallback {
    private final TextLayoutEvents.Callback delegate;

    public TextLayoutCallback(TextLayoutEvents.Callback delegate) {
        this.delegate = delegate;
    }

    public final void dispatch(TextLayoutEvent event, int start, int end) {
        this.delegate.dispatch(event, start, end);
    }
}
