/*
 * Presents a top-anchored sheet where one of three cards picks a SellScreenType. The starting type
 * goes from newInstance into arguments under "selected_sell_screen_type", and from there into the
 * view model's constructor. Card taps go to selectScreenType; the resulting state highlights the
 * chosen card, and the events either dismiss the sheet or pass the new type to the listener.
 * onSheetSlide stores the slide offset that the elevation helper's predicate reads, and it shifts
 * the action bar while the sheet expands.
 */
package sell

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentSellTypePickerBinding
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment
import kotlin.math.abs
import kotlin.reflect.KClass
import app.mvi2.BottomSheetViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import app.ui3.ElevationAnimator
import app.util.getArg

class SellTypePickerFragment :
    BottomSheetViewModel<FilterScreen, SellTypePickerEvent>(
        layoutId = LayoutIds.fragmentSellTypePicker,
        dialogGravity = SolteDorDialogFragment.Gravity.TOP
    ) {

    override val viewModelClass: KClass<*> = SellTypePickerContract::class

    private val binding by viewBinding(FragmentSellTypePickerBinding::bind)
    private var peekHelper: ElevationAnimator? = null
    /**
     * Computed from measured sizes on first use and then cached, so it keeps the layout size of
     * that moment; it caps how far the action bar is shifted.
     */
    private val peekHeight by lazy(LazyThreadSafetyMode.NONE) {
        binding.contentLayout.measuredHeight - binding.actionBar.measuredHeight
    }
    private var slideOffset = 0.0f

    override val viewModel: SellTypePickerViewModel by viewModel {
        parametersOf(arguments.getArg<SellScreenType>("selected_sell_screen_type"))
    }

    override fun onSheetSlide(view: View, slideOffset: Float) {
        super.onSheetSlide(view, slideOffset)

        this.slideOffset = slideOffset
        // Translation is the distance left to full expansion: a height of 1000 at offset 0.8 gives
        // 1000 × 0.2 = 200, and offset 1 gives 0. Values above peekHeight are skipped, so the bar
        // keeps its last position.
        if (slideOffset > 0 && isExpanded) {
            peekHelper?.updateElevation()

            val height: Int = view.height
            val translation = height * abs(slideOffset - 1)
            if (translation <= peekHeight) {
                binding.actionBar.translationY = translation
            }
        }
    }

    override fun handleEvent(event: SellTypePickerEvent) {
        // A null listener skips the call, while a non-null listener that is not a
        // SellTypePickerContract makes the cast throw.
        when (event) {
            is SellTypePickerDone -> dismiss()
            is SellScreenTypeSelected -> (listener as SellTypePickerContract?)?.selectSellScreenType(
                event.sellScreenType
            )
        }
    }

    override fun renderState(oldState: FilterScreen?, newState: FilterScreen) {
        binding.secondCard.isSelected = newState.isCreateDm
        binding.secondIcon.isSelected = newState.isCreateDm
        binding.secondTitle.isSelected = newState.isCreateDm

        binding.firstCard.isSelected = newState.isInstant
        binding.firstIcon.isSelected = newState.isInstant
        binding.firstTitle.isSelected = newState.isInstant

        binding.thirdCard.isSelected = newState.isCreateP2p
        binding.thirdIcon.isSelected = newState.isCreateP2p
        binding.thirdTitle.isSelected = newState.isCreateP2p
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The predicate reads the slideOffset written by onSheetSlide, so it holds until the sheet
        // reaches offset 1.
        peekHelper = ElevationAnimator(viewLifecycleOwner.lifecycle, binding.actionBar, false) {
            slideOffset < 1f
        }

        binding.actionBar.imageButtonView.setOnClickListener {
            viewModel.confirmSelection()
        }

        // Tapping any card also closes the sheet, because selectScreenType always ends by sending
        // SellTypePickerDone.
        binding.secondCard.setOnClickListener {
            viewModel.selectScreenType(SellScreenType.CREATE_DM)
        }

        binding.firstCard.setOnClickListener {
            viewModel.selectScreenType(SellScreenType.INSTANT)
        }

        binding.thirdCard.setOnClickListener {
            viewModel.selectScreenType(SellScreenType.CREATE_P2P)
        }
    }

    companion object {

        fun newInstance(
            selectedSellScreenType: SellScreenType
        ) = SellTypePickerFragment().apply {
            arguments = bundleOf(
                "selected_sell_screen_type" to selectedSellScreenType
            )
        }
    }
}
