package extensions

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * The nearest parent fragment, or else the activity, that is a [type]; null when none is.
 */
fun <T : Any> Fragment.findListener(type: KClass<T>): T? {
    var parent = parentFragment
    while (parent != null) {
        if (type.isInstance(parent)) {
            return type.java.cast(parent)
        }
        parent = parent.parentFragment
    }
    val activity = activity
    return if (type.isInstance(activity)) type.java.cast(activity) else null
}
