/*
 * Factories for length specs: -1 fills each bound that is not given, only fill() sets the boolean
 * true, and none() returns null.
 */
package input;

public abstract class LengthSpec {
    protected LengthSpec() { }
    public static LengthSpec startOf(int end) {
        return new ki.b_2(-1, end, false);
    }
    public static LengthSpec endOf(int start) {
        return new ki.b_2(start, -1, false);
    }
    public static LengthSpec fill() {
        return new ki.b_2(-1, -1, true);
    }
    public static LengthSpec none() {
        return null;
    }
}
