/*
 * Builds a new TextLayout from two ints and a producer on every call, keeping no state.
 */
package text;

import kotlin.jvm.functions.Function0;

/** Factory for text layouts. */
public final class LayoutFactory {
    public final TextLayout create(int first, int second, Function0 producer) {
        return new TextLayout(first, second, producer);
    }
}
