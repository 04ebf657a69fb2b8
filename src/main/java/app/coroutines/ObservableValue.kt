/*
 * Property delegate storing one value and passing every write, with its previous value, to
 * onChange.
 */
package app.coroutines

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableValue(initialValue: Any?) : ReadWriteProperty<Any?, Any?> {

    @Volatile
    private var value = initialValue

    public override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    /**
     * Writes and their onChange calls run one at a time; unlocked reads rely on the volatile
     * field.
     */
    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        this.value = value
        onChange(property, oldValue, value)
    }

    protected abstract fun onChange(property: KProperty<*>, oldValue: Any?, newValue: Any?)
}
