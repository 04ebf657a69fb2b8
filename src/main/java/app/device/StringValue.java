/*
 * String value stored as a TypedValue2 under DefaultProbe35's text.
 */
package app.device;

public final class StringValue extends TypedValue2 {
    public StringValue(String value, ValueKind kind) {
        super(DefaultProbe35.INSTANCE.text(), value, kind);
    }
}
