/*
 * Base TextEditor with inert defaults: it reports not enabled and not editable, ignores style,
 * text and clear calls, declines every span, and leaves getSelection and resolveSpan to
 * subclasses.
 */
package input;

public abstract class AbstractTextEditor implements TextEditor {
    @Override
    public boolean isEnabled() { return false; }
    @Override
    public boolean isEditable() { return false; }
    @Override
    public void applyStyle(final oi.a_2 myStyle) { }
    @Override
    public void setText(CharSequence text) { }
    @Override
    public boolean handleSpan(ni.a_2 span) { return false; }
    @Override
    public void clear() { }
}
