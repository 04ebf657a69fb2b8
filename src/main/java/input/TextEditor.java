package input;

/**
 * Editor contract covering state queries, selection, style and text updates, span handling, span
 * resolution and clearing.
 */
public interface TextEditor {
    boolean isEnabled();
    boolean isEditable();
    ni.a_2 getSelection();
    void applyStyle(final oi.a_2 myStyle);
    void setText(CharSequence text);
    boolean handleSpan(ni.a_2 span);
    LengthSpec resolveSpan(SpanInfo info);
    void clear();
}
