/*
 * Boolean value stored as a TypedValue2 under BoolValueLabel's text.
 */
package app.device;

public final class BoolValue extends TypedValue2 {
    public BoolValue(Boolean value, ValueKind kind) {
        super(BoolValueLabel.INSTANCE.text(), value, kind);
    }
}
