package model;

/**
 * Stateless StateMarker singleton; the private constructor leaves INSTANCE as the only object.
 */
public final class DefaultSource implements StateMarker {
    public static final DefaultSource INSTANCE;
    private DefaultSource() { }
    static { INSTANCE = new DefaultSource(); }
}
