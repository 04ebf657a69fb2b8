/*
 * Integer value stored as a TypedValue2 under IntValueLabel's text.
 */
package app.device;

public final class IntValue extends TypedValue2 {
    public IntValue(Integer value, ValueKind kind) {
        super(IntValueLabel.INSTANCE.text(), value, kind);
    }
}
