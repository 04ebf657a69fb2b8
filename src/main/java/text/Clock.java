/*
 * Static pass-through to System.currentTimeMillis for reading wall-clock time in milliseconds.
 */
package text;

/** Clock helpers. */
public abstract class Clock {
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
