package text;

/** Provides a text layout using the given factory. */
public interface StateResolver {
    /**
     * Implementations build the layout through the supplied factory.
     */
    TextLayout resolve(LayoutFactory factory);
}
