/*
 * Shows a ViewPager2 of sell-type tabs and keeps it in step with SellBatchViewModel. A page
 * selection goes to onTabSelected. Child routes arrive through the resolved SellEventSource and go
 * to handleChildEvent, which answers with an ItemSelected event that moves the pager. Other view
 * model events are forwarded to the host SellItemsListener or to the resolved DepositListener.
 * Rendered state only decides whether tabs are shown and swiping is allowed.
 */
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
import com.google.android.material.animation.ArgbEvaluatorCompat
import app.deposit.SellSource
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import app.mvi2.ViewModelScreen
import app.mvi2.resolveViewModel
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.R
import app.resources3.LayoutIds
import app.sell.SellRoute
import app.sell.SellEventSource
import app.sellitems.SellItemsListener
import sell.tabs.SellTabsAdapter
import app.deposit.DepositListener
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

internal class SellBatchFragment : ViewModelScreen<SellBatchState, ScreenEvent>(
    layoutId = LayoutIds.fragment_sell_batch,
) {

    /**
     * These are read from the arguments under the keys that newInstance writes. NONE skips
     * synchronization, so these lazies must be read from one thread.
     */
    private val preferredType: SellSource by lazy(LazyThreadSafetyMode.NONE) { arguments.getArgument<SellSource>("preferred_type") }
    private val itemSelectionType: ItemSelectionType by lazy(LazyThreadSafetyMode.NONE) { arguments.getArgument<ItemSelectionType>("item_selection_type") }
    /**
     * Both arguments are handed to Koin as creation parameters, so the arguments must be set
     * before the view model is first accessed.
     */
    override val viewModel: SellBatchViewModel by viewModel<SellBatchViewModel>(parameters = { parametersOf(preferredType, itemSelectionType) })
    override val viewModelClass: KClass<SellItemsListener> = SellItemsListener::class
    /**
     * A null listener turns every forward to the host into a no-op, while a non-null listener of
     * another type makes the cast throw.
     */
    private val hostViewModel: SellItemsListener? get() = listener as SellItemsListener?

    private val binding: FragmentSellBatchBinding by viewBinding(FragmentSellBatchBinding::bind)
    private val featureToggles: FeatureToggleManager by inject()

    /**
     * Either resolved view model may be null, and then the calls made through it are skipped.
     */
    private val sellScreen: DepositListener? by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(DepositListener::class) as DepositListener? }
    private val batchViewModel: SellEventSource? by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(SellEventSource::class) as SellEventSource? }

    /**
     * It is kept as one instance so that removeListener in onDestroyView gets the same object that
     * addListener registered.
     */
    private val eventListener: SellEventSource.Listener by lazy(LazyThreadSafetyMode.NONE) {
        object : SellEventSource.Listener {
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
            arguments = bundleOf(
                "preferred_type" to preferredSellItemsScreenType,
                "item_selection_type" to itemSelectionType,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        // The listener is registered after the pager exists and lives only as long as the view.
        batchViewModel?.addListener(eventListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter, which is tied to this view's lifecycle, and onViewCreated builds a
        // new one each time.
        binding.pager.adapter = null
        batchViewModel?.removeListener(eventListener)
    }

    override fun onStateTransition(oldState: SellBatchState?, newState: SellBatchState) {
        renderState(oldState = oldState, newState = newState)
    }

    override fun handleEvent(event: ScreenEvent) {
        // The ItemSelected boolean is passed as smoothScroll. It is false for the initial tab, and
        // for child routes it is true only when batch sell is on and the view is visible.
        when (event) {
            is ItemSelected -> binding.pager.setCurrentItem(event.item.index, event.selected)
            is CacheResultFailure -> hostViewModel?.onFilterClicked()
            is ItemMapsUpdate -> hostViewModel?.onSellItemsConfirmed(
                itemFeeMap = event.itemFeeMap,
                itemGameIdMap = event.itemGameIdMap,
                itemPriceChangedMap = event.itemPriceChangedMap,
            )
            is DepositItemsAction -> sellScreen?.setDepositData(
                event.canCancel,
                event.canRefund,
                event.canReturn,
                event.depositItemsIdList,
            )

            is BatchSellItemAdded -> hostViewModel?.onBatchSellItemSelected(event.newBatchSellScreenItem)
        }
    }

    override fun renderState(oldState: SellBatchState?, newState: SellBatchState) = with(binding) {
        // With batch sell off, the tabs are hidden and swiping is blocked, so the page changes
        // only through ItemSelected events.
        if (newState.batchSellEnabled) {
            tabLayout.isVisible = true
        } else {
            tabLayout.isGone = true
        }
        pager.isUserInputEnabled = newState.batchSellEnabled
    }

    private fun setupViewPager() {
        val adapter = SellTabsAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            isP2pEnabled = isP2pTradingEnabled(),
            selectionType = itemSelectionType,
        )
        binding.pager.apply {
            // A limit equal to the tab count keeps every page alive once it has been created.
            offscreenPageLimit = adapter.sellTypes.size
            this.adapter = adapter
        }

        val color = ContextCompat.getColor(requireContext(), ColorResources.tabTextDefault)
        // Tab positions index into the same sellTypes list that the adapter and onPageSelected
        // use.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            configureTab(adapter, color, tab, position)
        }.attach()
        // Scroll offsets drive the indicator colour blend, and a separate callback reports settled
        // selections.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                this@SellBatchFragment.onPageScrolled(position, positionOffset)
            }
        })
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every selection, including a return to an earlier tab, reaches onTabSelected,
                // which tracks visits and sends analytics.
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
            setTextAppearance(R.style.tabTextAppearance)
            setTextColor(createSelectedColorStateList(defaultColor, item.getColor(requireContext())))
            gravity = Gravity.CENTER
            text = getString(item.titleRes)
        }
        tab.customView = textView
    }

    private fun isP2pTradingEnabled(): Boolean {
        return featureToggles.isEnabled(FeatureToggle.P2P_TRADING)
    }

    /**
     * This is null when the pager has no SellTabsAdapter, which makes onPageScrolled a no-op.
     */
    private val currentAdapter: SellTabsAdapter? get() = binding.pager.adapter as? SellTabsAdapter

    // Blends the selected-tab indicator color between the current tab and its neighbour while scrolling.
    private fun onPageScrolled(tabPosition: Int, positionOffset: Float) {
        val currentAdapter = currentAdapter ?: return
        val items = currentAdapter.sellTypes ?: return
        val tab = items[tabPosition]
        // The last tab has no right neighbour, so its left one is used. A settled offset there is
        // 0, which leaves the last tab's colour.
        val nextTab = if (tabPosition == items.size - 1) items[tabPosition - 1] else items[tabPosition + 1]

        val colorEvaluator = ArgbEvaluatorCompat.getInstance()
        // positionOffset runs from 0 to 1. For example, position 0 at offset 0.5 gives the
        // midpoint of the first and second tab colours.
        val color = colorEvaluator.evaluate(positionOffset, tab.getColor(requireContext()), nextTab.getColor(requireContext())).toInt()
        // SRC_ATOP paints the blended colour over the indicator drawable and keeps the drawable's
        // shape.
        binding.tabLayout.tabSelectedIndicator.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
