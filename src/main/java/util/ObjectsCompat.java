/*
 * Static null-aware helpers for equality, hashing, non-null checks and toString.
 */
package util;

import java.util.Objects;

public abstract class ObjectsCompat {
    public static boolean equal(final Object a, final Object b) {
        return Objects.equals(a, b);
    }
    public static int hashOf(Object... objects) {
        // Objects.hash delegates to Arrays.hashCode, so calling hashOf with no arguments gives 1.
        return Objects.hash(objects);
    }
    public static Object requireNonNullValue(Object obj) {
       // throws NullPointerException when obj is null
       obj.getClass();
       return obj;
    }
    public static Object requireNonNull(final Object obj, final String message) {
        // The message is used only on the null path and becomes the exception text.
        if (obj == null) { throw new NullPointerException(message); } return obj;
    }
    public static String toStringOrDefault(Object obj, final String defaultString) {
        // defaultString is returned as given, so a null default yields null.
        return (obj != null) ? obj.toString() : defaultString;
    }
}
