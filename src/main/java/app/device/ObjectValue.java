/*
 * Stores the ObjectSource's toValue result under ObjectValueLabel's text.
 */
package app.device;

public final class ObjectValue extends TypedValue2 {
    public ObjectValue(ObjectSource value, ValueKind kind) {
        super(ObjectValueLabel.INSTANCE.text(), value.toValue(), kind);
    }
}
