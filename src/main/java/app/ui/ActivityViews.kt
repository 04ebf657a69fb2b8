/*
 * Offers two Activity view helpers: one returns the lone child of the content view and throws
 * unless there is exactly one, the other makes a property delegate that keeps its value only
 * through a weak reference.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object ActivityViews {
    /**
     * Find a single root view as a direct and only child of the Activity content view
     */
    @JvmStatic
    fun findSingleContentChild(activity: Activity): View {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
            ?: throw IllegalStateException("Activity has no content view")
        val count = content.childCount
        if (count == 0) {
            throw IllegalStateException(
                "Content view has no children. " +
                        "Provide a root view explicitly"
            )
        }
        // Reached only when count is two or more; with two children it throws rather than pick one
        // as the root.
        if (count != 1) {
            throw IllegalStateException("More than one child view found in the Activity content view")
        }
        return content.getChildAt(0)
    }

    /**
     * Property delegate that holds its value through a weak reference
     */
    @JvmStatic
    fun <T> weakProperty(initialValue: T): ReadWriteProperty<Any, T?> {
        return object : ReadWriteProperty<Any, T?> {
            /**
             * Each delegate instance owns its reference; a set replaces it, so a value nobody else
             * holds strongly may later read back as null.
             */
            private var reference: WeakReference<T?> = WeakReference(initialValue)
            override fun getValue(thisRef: Any, property: KProperty<*>): T? {
                return reference.get()
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                reference = WeakReference(value)
            }
        }
    }
}
