/*
 * Shows a bottom sheet that compares an old and a new price and lets the user confirm or cancel.
 * newInstance packs the screen type, currency and both cent amounts into the arguments.
 * createViewModelArgs reads them back and hands them to the view model through Koin parameters.
 * The view model builds a state that renderState binds to the views. It also emits events that
 * handleEvent turns into a navigator callback or a dismissal.
 */
package app.pricechange

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.mvi2.BottomSheetViewModel
import app.resources3.LayoutIds
import app.util.TextBinder
import com.garvetor.dmarketmobile.databinding.FragmentPriceChangedConfirmBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet dialog that shows a changed price and asks to confirm it.
 */
class PriceChangedConfirmFragment() :
    BottomSheetViewModel<PriceChangedConfirmViewState, PriceChangedConfirmEvent>(
        layoutId = LayoutIds.layoutPriceChangedConfirm
    ) {

    companion object {
        fun newInstance(
            screenType: ScreenType,
            currencyType: CurrencyType,
            oldPriceUsdCent: Long,
            newPriceUsdCent: Long,
        ): PriceChangedConfirmFragment {
            val fragment = PriceChangedConfirmFragment()
            // These keys must match the ones read in createViewModelArgs, which reads the screen
            // type with getParcelable and the currency with getSerializable.
            fragment.arguments = bundleOf(
                "screen_type" to screenType,
                "currency_type" to currencyType,
                "old_price" to oldPriceUsdCent,
                "new_price" to newPriceUsdCent,
            )
            return fragment
        }
    }

    /**
     * Binds to requireView, so the binding is usable only while the fragment's view exists.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentPriceChangedConfirmBinding.bind(fragment.requireView())
    }

    override val viewModelClass: KClass<PriceChangedConfirmNavigator> =
        PriceChangedConfirmNavigator::class

    /**
     * Koin passes the parsed arguments to the view model constructor in the order that
     * createViewModelArgs builds them.
     */
    override val viewModel: PriceChangedConfirmViewModel by viewModel {
        createViewModelArgs()
    }

    override fun handleEvent(event: PriceChangedConfirmEvent) {
        when (event) {
            DismissEvent -> {
                dismiss()
            }

            // A null listener turns this into a no-op, but a listener of any other type throws
            // ClassCastException at the cast.
            CacheResultFailure -> {
                (listener as PriceChangedConfirmNavigator?)?.onActionClicked()
            }
        }
    }

    override fun renderState(
        oldState: PriceChangedConfirmViewState?,
        newState: PriceChangedConfirmViewState,
    ) = with(binding) {
        // Resolves the accent colour once and reuses it for the drawable tint, the icon, the new
        // price text and the confirm button.
        val accentColor = ContextCompat.getColor(requireContext(), newState.accentColorId)
        // The drawable is wrapped before it is tinted, and the same tinted instance is set on both
        // price texts.
        val startDrawableWithTint = ContextCompat.getDrawable(requireContext(), newState.valueStartDrawableResId)
            ?.let { DrawableCompat.wrap(it) }
            ?.apply { DrawableCompat.setTint(this, accentColor) }

        titleText.setText(newState.messageTextResId)
        currencyText.setText(newState.oldPriceTitleResId)
        oldPriceText.setText(newState.newPriceTitleResId)

        iconImage.imageTintList = ColorStateList.valueOf(accentColor)

        TextBinder.setDrawables(changeText, start = startDrawableWithTint)
        changeText.text = newState.oldPriceValue

        TextBinder.setDrawables(newPriceText, start = startDrawableWithTint)
        newPriceText.setTextColor(accentColor)
        newPriceText.text = newState.newPriceValue

        confirmButton.backgroundTintList = ColorStateList.valueOf(accentColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Clicks only forward to the view model, and dismissal comes back as an event through
            // handleEvent.
            confirmButton.setOnClickListener(::onConfirmClicked)
            cancelButton.setOnClickListener(::onCancelClicked)
        }
    }

    private fun onConfirmClicked(view: View) {
        viewModel.onConfirm()
    }

    private fun onCancelClicked(view: View) {
        viewModel.onDismiss()
    }

    /**
     * The order must match PriceChangedConfirmViewModel's constructor: screen type, currency, old
     * cents, new cents. The !! throws if screen_type is absent, and getLong returns 0 for a
     * missing price.
     */
    private fun createViewModelArgs() = parametersOf(
        requireArguments().getParcelable<ScreenType>("screen_type")!!,
        requireArguments().getSerializable("currency_type") as CurrencyType,
        requireArguments().getLong("old_price"),
        requireArguments().getLong("new_price")
    )
}
