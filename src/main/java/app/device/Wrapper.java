/*
 * Immutable holder of a single WrappedItem, kept as given.
 */
package app.device;

public final class Wrapper {
    public final WrappedItem inner;

    public Wrapper(WrappedItem inner) {
        this.inner = inner;
    }
}
