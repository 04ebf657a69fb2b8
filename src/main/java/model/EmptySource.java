package model;

/**
 * Stateless StateMarker singleton; the private constructor leaves INSTANCE as the only object.
 */
public final class EmptySource implements StateMarker {
    public static final EmptySource INSTANCE;
    private EmptySource() { }
    static { INSTANCE = new EmptySource(); }
}
