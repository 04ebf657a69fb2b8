/*
 * Abstract builder over TextEditors with start, end and reverse steps. of passes the editors to
 * ki.d_2.
 */
package input;

public abstract class CompositeSpec {
    protected CompositeSpec() { }
    /**
     * Returns null, so its result cannot be chained with start, end or reverse.
     */
    public static CompositeSpec empty() {
        return null;
    }
    public static CompositeSpec of(TextEditor... editors) {
        return new ki.d_2(editors);
    }
    public abstract CompositeSpec start(int length);
    public abstract CompositeSpec end(int length);
    public abstract CompositeSpec reverse();
}
