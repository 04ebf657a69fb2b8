package app.sell.action

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.animation.ColorEvaluator
import app.common.lazyUnsafe
import app.deposit.SellSource
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import app.mvi2.ViewModelFragment
import app.resources3.ColorResources
import app.resources2.ResourceIds
import app.resources3.LayoutIds
import app.sell.SellRoute
import app.sell.SellRouteModel
import sell.tabs.SellTabsAdapter
import app.ui3.DepositViewModel
import app.ui3.createSelectedColorStateList
import app.util.getArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentSellBatchBinding
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

/**
 * Shows one pager page per sell type with a tab strip, and allows tabs and swiping only while
 * batch sell is enabled in state.
 */
internal class SellBatchFragment : ViewModelFragment<SellBatchViewModel, SellBatchState, ScreenEvent, SellBatchHost>(
    layoutId = LayoutIds.fragment_sell_batch,
    inflateWithAttachToParent = true,
) {

    private val preferredType: SellSource by lazyUnsafe { arguments.getArgument<SellSource>("preferred_type") }
    private val itemSelectionType: ItemSelectionType by lazyUnsafe { arguments.getArgument<ItemSelectionType>("item_selection_type") }
    /**
     * Both arguments are read on first access, so they must already be in arguments, as
     * newInstance puts them.
     */
    override val viewModel: SellBatchViewModel by viewModel<SellBatchViewModel>(parameters = { parametersOf(preferredType, itemSelectionType) })
    override val viewModelClass: KClass<SellBatchHost> = SellBatchHost::class

    private val binding: FragmentSellBatchBinding by viewBinding(FragmentSellBatchBinding::bind)
    private val featureToggles: FeatureToggleManager by inject()

    private val sellScreen: DepositViewModel? by lazyUnsafe { findViewModel(DepositViewModel::class) }
    private val batchViewModel: SellRouteModel? by lazyUnsafe { findViewModel(SellRouteModel::class) }

    /**
     * Created once, so the instance added in onViewCreated is the same one removed in
     * onDestroyView.
     */
    private val eventListener: SellRouteModel.ViewModelListener by lazyUnsafe {
        object : SellRouteModel.ViewModelListener {
            override fun onEvent(event: SellRoute) {
                viewModel.handleChildEvent(event)
            }
        }
    }

    companion object {

        fun newInstance(
            preferredSellItemsScreenType: SellSource,
            itemSelectionType: ItemSelectionType,
        ): SellBatchFragment = SellBatchFragment().apply {
            // These keys must match the ones read by preferredType and itemSelectionType.
            arguments = bundleOf(
                "preferred_type" to preferredSellItemsScreenType,
                "item_selection_type" to itemSelectionType,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        // Paired with removal in onDestroyView, so child events reach the view model only while
        // this view exists.
        batchViewModel?.addListener(eventListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which was built on the view lifecycle and childFragmentManager,
        // from the pager of the destroyed view.
        binding.vpItems.adapter = null
        batchViewModel?.removeListener(eventListener)
    }

    override fun onStateTransition(oldState: SellBatchState?, newState: SellBatchState) {
        renderState(oldState = oldState, newState = newState)
    }

    override fun handleEvent(event: ScreenEvent) {
        when (event) {
            is ItemSelected -> binding.vpItems.setCurrentItem(event.item.index, event.smoothScroll)
            is CacheResultFailure -> hostViewModel?.onCacheResultFailure()
            is ItemMapsUpdate -> hostViewModel?.onItemMapsUpdate(
                itemFeeMap = event.itemFeeMap,
                itemGameIdMap = event.itemGameIdMap,
                itemPriceChangedMap = event.itemPriceChangedMap,
            )
            is DepositItemsAction -> sellScreen?.onDepositItemsChanged(
                canCancel = event.canCancel,
                canRefund = event.canRefund,
                canReturn = event.canReturn,
                depositItemsIdList = event.depositItemsIdList,
            )

            is BatchSellItemAdded -> hostViewModel?.onBatchSellItemAdded(event.newBatchSellScreenItem)
        }
    }

    private fun renderState(oldState: SellBatchState?, newState: SellBatchState) = with(binding) {
        if (newState.batchSellEnabled) {
            sellBatchTabLayout.isVisible = true
        } else {
            sellBatchTabLayout.isGone = true
        }
        // Programmatic setCurrentItem still works when swiping is off, so ItemSelected can change
        // pages either way.
        vpItems.isUserInputEnabled = newState.batchSellEnabled
    }

    private fun setupViewPager() {
        val adapter = SellTabsAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            isP2pTradingEnabled = isP2pTradingEnabled(),
            itemSelectionType = itemSelectionType,
        )
        binding.vpItems.apply {
            // Keeps every sell-type page alive, so with three types all three pages stay created
            // while swiping.
            offscreenPageLimit = adapter.sellTypes.size
            this.adapter = adapter
        }

        val color = ContextCompat.getColor(requireContext(), ColorResources.tabTextDefault)
        // attach needs the adapter already set on the pager, so this must follow the assignment
        // above.
        TabLayoutMediator(binding.sellBatchTabLayout, binding.vpItems) { tab, position ->
            configureTab(adapter, color, tab, position)
        }.attach()
        // Colour blending and tab selection use separate callbacks, and onPageSelected reports
        // each selected type to the view model.
        binding.vpItems.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@SellBatchFragment.onPageScrolled(position, positionOffset)
            }
        })
        binding.vpItems.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onTabSelected(adapter.sellTypes[position])
            }
        })
    }

    private fun configureTab(
        pagerAdapter: SellTabsAdapter,
        defaultColor: Int,
        tab: TabLayout.Tab,
        position: Int,
    ) {
        val item = pagerAdapter.sellTypes[position]
        val textView = AppCompatTextView(requireContext()).apply {
            setTextAppearance(ResourceIds.tabTextAppearance)
            // Text uses defaultColor when unselected and the sell type's own colour when selected.
            setTextColor(createSelectedColorStateList(defaultColor, item.getColor(requireContext())))
            gravity = Gravity.CENTER
            text = getString(item.getTitleRes())
        }
        tab.customView = textView
    }

    private fun isP2pTradingEnabled(): Boolean {
        return featureToggles[FeatureToggle.P2P_TRADING]
    }

    private val currentAdapter: SellTabsAdapter? get() = binding.vpItems.adapter as? SellTabsAdapter

    // Blends the selected-tab indicator color between the current tab and its neighbour while scrolling.
    private fun onPageScrolled(tabPosition: Int, positionOffset: Float) {
        val currentAdapter = currentAdapter ?: return
        val items = currentAdapter.sellTypes ?: return
        val tab = items[tabPosition]
        // The last page has no following tab, so the colour blends toward the previous tab
        // instead.
        val nextTab = if (tabPosition == items.size - 1) items[tabPosition - 1] else items[tabPosition + 1]

        val colorEvaluator = ColorEvaluator.getInstance()
        // An offset of 0 gives this tab's colour, and values toward 1 move to the neighbour's
        // colour.
        val color = colorEvaluator.evaluate(positionOffset, tab.getColor(requireContext()), nextTab.getColor(requireContext())).toInt()
        binding.sellBatchTabLayout.tabSelectedIndicator.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
