/*
 * Appends one Unicode code point to a builder and returns that same builder.
 */
package text;

/** Code point helpers. */
public abstract class CodePoints {
    public static final StringBuilder appendCodePoint(StringBuilder builder, int codePoint) {
        return builder.appendCodePoint(codePoint);
    }
}
