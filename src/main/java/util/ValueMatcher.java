package util;

/**
 * Pairs a matches test on any object with a getValue accessor.
 */
public interface ValueMatcher {
    boolean matches(Object value);
    Object getValue();
}
