/*
 * Shows the locked-item warning as a bottom sheet, and its action button dismisses it. The binding
 * comes from the view through BindingFactory.
 */
package app.item.lockedwarning

import android.os.Bundle
import android.view.View
import app.mvi2.EventStateBottomSheet
import com.garvetor.dmarketmobile.R
import by.kirich1409.viewbindingdelegate.viewBinding

class ItemLockedWarningFragment : EventStateBottomSheet(R.layout.fragment_item_locked_warning) {

    private val binding by viewBinding(BindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wired after super.onViewCreated, once the view and binding exist.
        binding.actionButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) = dismiss()

    companion object {

        fun newInstance() = ItemLockedWarningFragment()
    }
}
