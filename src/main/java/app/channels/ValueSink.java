package app.channels;

public interface ValueSink {
    /**
     * Takes any Object and returns nothing, so it cannot signal rejection.
     */
    void accept(Object value);
}
