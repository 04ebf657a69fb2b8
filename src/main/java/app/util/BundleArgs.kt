package app.util

import android.os.Bundle

/**
 * Reads fragment arguments. The getters return the value stored under the key cast to the type the
 * caller expects (null when the bundle or the key is missing); the required forms throw instead.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
object BundleArgs {

    fun <T> getArgument(bundle: Bundle?, key: String): T = bundle?.get(key) as T

    fun <T> getArg(bundle: Bundle?, key: String): T = getArgument(bundle, key)

    fun <T> getParcelable(bundle: Bundle?, key: String): T = getArgument(bundle, key)

    fun <T> getParcelableCompat(bundle: Bundle?, key: String): T = getArgument(bundle, key)

    fun <T : Any> requireArgument(bundle: Bundle?, key: String): T =
        requireNotNull(bundle?.get(key)) { "Argument \"$key\" is missing" } as T

    fun <T : Any> getRequired(bundle: Bundle?, key: String): T = requireArgument(bundle, key)

    fun getBoolean(bundle: Bundle?, key: String): Boolean = bundle?.getBoolean(key) ?: false

    /** A new bundle with the values of [bundle] and then those of [other]; [other] wins on a shared key. */
    fun merge(bundle: Bundle?, other: Bundle): Bundle = Bundle().apply {
        bundle?.let { putAll(it) }
        putAll(other)
    }
}

fun <T> Bundle?.getArg(key: String): T = BundleArgs.getArgument(this, key)

fun <T> Bundle?.getArgument(key: String): T = BundleArgs.getArgument(this, key)

fun Bundle?.getBooleanArgument(key: String): Boolean = BundleArgs.getBoolean(this, key)

fun <T> Bundle?.argument(key: String): T = BundleArgs.getArgument(this, key)
