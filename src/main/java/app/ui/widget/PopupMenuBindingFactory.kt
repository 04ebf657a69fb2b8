/*
 * Function object that binds ViewPopupMenuBinding to an already inflated view group, used for lazy
 * view binding.
 */
package app.ui.widget

import android.view.ViewGroup
import com.garvetor.dmarketmobile.databinding.ViewPopupMenuBinding

internal class PopupMenuBindingFactory : (ViewGroup) -> ViewPopupMenuBinding {

    override fun invoke(viewGroup: ViewGroup): ViewPopupMenuBinding = ViewPopupMenuBinding.bind(viewGroup)
}
