/*
 * Holds a fixed delay of 5000 milliseconds, five seconds, behind a static getter.
 */
package text;

/** Default delay value. */
public abstract class DefaultTimeout {
    private static final int defaultDelayMillis = 5000;

    public static final int getDefaultDelayMillis() {
        return defaultDelayMillis;
    }
}
