package app.channels;

public interface ValueSink<T> {
    /**
     * Takes a value and returns nothing, so it cannot signal rejection.
     */
    void accept(T value);
}
