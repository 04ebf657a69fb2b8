package extensions

import androidx.fragment.app.Fragment
import app.mvi2.resolveViewModel
import kotlin.reflect.KClass

/**
 * The nearest parent fragment, or else the activity, that is a [type] or whose view model is one (the activity's
 * navigator is its view model); null when none is.
 */
fun <T : Any> Fragment.findListener(type: KClass<T>): T? = resolveViewModel(type)?.let { type.java.cast(it) }
