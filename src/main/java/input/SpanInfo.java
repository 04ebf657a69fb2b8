package input;

/**
 * Accessors for a span's text, start and end, flags, editor and index.
 */
public interface SpanInfo {
    boolean isEmpty();
    CharSequence getText();
    int getStart();
    int getEnd();
    int getFlags();
    TextEditor getEditor();
    int getIndex();
}
