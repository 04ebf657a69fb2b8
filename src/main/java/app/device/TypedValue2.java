/*
 * Holds a keyed value together with its ValueKind, with the value converted to a JSON-ready form
 * when built. A null result from JsonDocument.wrap is replaced by the JsonDocument.NULL sentinel,
 * so serialisers get that marker in its place.
 */
package app.device;

import json.JsonDocument;

public class TypedValue2 {
    public final String key;
    public final ValueKind kind;
    public final Object value;

    public TypedValue2(String key2, Object value2, ValueKind kind2) {
        Object obj;
        this.key = key2;
        this.kind = kind2;
        Object wrapped = JsonDocument.wrap(value2);
        if (wrapped == null) {
            obj = JsonDocument.NULL;
        } else {
            obj = wrapped;
        }
        this.value = obj;
    }
}
