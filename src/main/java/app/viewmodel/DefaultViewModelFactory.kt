/*
 * Creates a view model by reflection through its no-argument constructor, so a class without one
 * throws, and the extras are ignored.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal object DefaultViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return modelClass.java.getDeclaredConstructor().newInstance() as T
    }
}
