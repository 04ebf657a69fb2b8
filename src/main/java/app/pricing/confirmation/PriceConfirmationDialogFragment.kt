/*
 * A bottom-sheet confirmation dialog whose text and colours depend on a
 * PriceConfirmationScreenType passed in its arguments. The screen type is passed through Koin into
 * PriceConfirmationViewModel, which emits the view state rendered here. Button clicks go to the
 * view model, which sends events back to handleEvent. Confirm notifies the listener and then
 * dismisses; cancel only dismisses. Create it with newInstance so the arguments bundle holds the
 * screen type.
 */
package app.pricing.confirmation

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.mvi2.BottomSheetViewModel
import app.resources3.LayoutIds
import app.util.argument
import app.util.bindText
import com.garvetor.dmarketmobile.databinding.ViewDialogPriceConfirmationBinding
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PriceConfirmationDialogFragment :
    BottomSheetViewModel<PriceConfirmationViewState, PriceConfirmationEvent>(LayoutIds.priceConfirmationDialog) {

    /**
     * Binds lazily to the fragment's root view, so it can only be used once the view exists, as in
     * onViewCreated and renderState.
     */
    private val binding by viewBinding { fragment: Fragment ->
        ViewDialogPriceConfirmationBinding.bind(fragment.requireView())
    }

    /**
     * Read from the arguments on each access. requireArguments throws unless the bundle was set,
     * as newInstance does, and the key must match the one used there.
     */
    private val screenType: PriceConfirmationScreenType
        get() = requireArguments().argument<PriceConfirmationScreenType>("arg_screen_type")

    override val viewModelClass: KClass<TargetPriceContract>
        get() = TargetPriceContract::class

    /**
     * The screen type is passed as the view model's constructor parameter, so the arguments must
     * already be present when the view model is first created.
     */
    override val ownViewModelStore: PriceConfirmationViewModel by viewModel {
        parametersOf(screenType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            confirmButton.setOnClickListener(::onConfirmButtonClick)
            cancelButton.setOnClickListener(::onCancelButtonClick)
        }
    }

    private fun onConfirmButtonClick(view: View) {
        ownViewModelStore.onConfirmClicked()
    }

    private fun onCancelButtonClick(view: View) {
        ownViewModelStore.onCancelClicked()
    }

    /**
     * On confirm, the listener is told before the dialog closes, and a null listener is skipped.
     */
    override fun handleEvent(event: PriceConfirmationEvent) {
        when (event) {
            ConfirmEvent -> {
                (listener as TargetPriceContract?)?.onConfirmed()
                dismiss()
            }
            CancelEvent -> dismiss()
        }
    }

    /**
     * Applies the style's text colour to both the text and the start drawable. The drawable is
     * wrapped so that the tint applies, then set back as the only compound drawable. The end, top
     * and bottom drawables are cleared.
     */
    override fun renderState(oldState: PriceConfirmationViewState?, newState: PriceConfirmationViewState) {
        with(binding) {
            val color = ContextCompat.getColor(requireContext(), newState.screenStyle.textColorResId)

            priceView.setTextColor(color)

            val drawable = priceView.getCompoundDrawablesRelative()[0]?.let(DrawableCompat::wrap)?.also {
                it.setTint(color)
            }
            priceView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

            confirmButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), newState.screenStyle.backgroundColorResId))

            titleView.bindText(newState.messageTextState)
        }
    }

    /**
     * Stores the screen type under the same key that screenType reads.
     */
    companion object PriceConfirmationDialogFragmentFactory {
        fun newInstance(screenType: PriceConfirmationScreenType): PriceConfirmationDialogFragment {
            return PriceConfirmationDialogFragment().apply {
                arguments = bundleOf("arg_screen_type" to screenType)
            }
        }
    }
}
