package input;

/**
 * Exposes a character sequence together with a TextEditor.
 */
public interface TextSource {
    CharSequence getText();
    TextEditor getEditor();
}
