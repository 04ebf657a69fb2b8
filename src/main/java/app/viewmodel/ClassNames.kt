/*
 * Wraps KClass.qualifiedName, which is null for local or anonymous classes.
 */
package app.viewmodel

import kotlin.reflect.KClass

internal object ClassNames {

    @JvmStatic
    fun qualifiedName(kc: KClass<*>): String? {
        return kc.qualifiedName
    }
}
