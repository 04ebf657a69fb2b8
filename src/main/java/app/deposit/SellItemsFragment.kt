/*
 * Shows the items picked for sale in a grid, sends the user's input to the view model, and redraws
 * from the view model's state and one-shot events. The grid's RecyclerView chains five adapters in
 * a ConcatAdapter. A span lookup gives every row one full width, except the last adapter's items,
 * which share the grid's cells. renderState compares each new state with the old one so that views
 * are only rebuilt when their part changed. handleEvent sends dialogs, snackbars, scrolls and
 * deposit data to the matching collaborator. The adapters and the sell-details listener live only
 * from onViewCreated to onDestroyView.
 */
package app.deposit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentSellItemsBinding
import com.garvetor.dmarketmobile.presentation.util.item.ItemFee
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.sellprice.BatchPriceMenuDialog
import app.resources3.ColorResources
import app.divider.SpacerAdapter
import app.itemview.ItemAdapter as ItemViewAdapter
import app.itemview.ItemElement
import app.list.ItemAdapter
import app.list.ItemListener
import app.list.SellOfferAdapterDelegate
import app.mvi2.ViewModelScreen
import app.mvi2.resolveViewModel as findListener
import app.notification.AsyncHandler
import app.notification.NotificationAdapter
import app.pricechange.PriceChangedConfirmFragment
import app.pricechange.ScreenType
import app.pricing.confirmation.PriceConfirmationDialogFragment
import app.pricing.confirmation.PriceConfirmationScreenType
import app.resources3.DimenIds
import app.resources3.DrawableRes
import app.resources3.IntegerResources
import app.resources3.LayoutIds
import app.resources3.ResourceIds2
import app.resources3.SpacingDimens
import app.sell.SellViewModel
import app.sell.action.ItemsRestrictionType
import app.sell.action.SellBatchEvent
import app.ui3.FloatingMessageState
import app.ui3.SpacingItemDecoration
import app.ui3.calculateGridCellWidthFromResource
import app.ui3.showMessagePopup
import ui.showToast
import ui.animateVisibility
import app.util.getArgument
import app.util.hideKeyboard as hideSoftKeyboard
import app.util.isChildFullyVisible
import app.util.setDrawables
import app.util.smoothScrollHorizontallyTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Gets state through renderState and one-shot events through handleEvent. It also receives item
 * and notification callbacks, because the adapters are handed this fragment as their listener.
 */
class SellItemsFragment : ViewModelScreen<SellItemsViewState, SellItemsBase>(
    LayoutIds.v1,
    ),
    ItemListener,
    AsyncHandler {

    /**
     * The adapters exist only while the view exists. Every use goes through a safe call, so state
     * or events that arrive after onDestroyView do nothing to the list.
     */
    private var headerAdapter: SpacerAdapter? = null
    private var itemsAdapter: NotificationAdapter? = null
    private var bannerAdapter: ItemAdapter? = null
    private var loadingAdapter: SellOfferAdapterDelegate? = null
    private var paginationAdapter: ItemViewAdapter? = null

    /**
     * Tells whether a position belongs to the pagination adapter, the last section of the
     * ConcatAdapter. When that adapter is empty the answer is always false. Otherwise it is true
     * from totalItemCount() onward. For example, with 4 rows before it, position 3 gives false and
     * position 4 gives true.
     */
    private fun isPositionPastEnd(position: Int): Boolean {
        return if ((paginationAdapter?.itemCount ?: 0) == 0) {
            false
        } else {
            totalItemCount() - 1 < position
        }
    }

    /**
     * Koin builds the view model from two bundle arguments, under the same keys that newInstance
     * writes. A fragment created without newInstance has no such arguments to pass.
     */
    override val viewModel: SellItemsViewModel by viewModel {
        parametersOf(
            arguments.getArgument("type"),
            arguments.getArgument("item_selection_type"),
        )
    }

    override val viewModelClass = SellViewModel::class

    private val binding by viewBinding(FragmentSellItemsBinding::bind)

    /**
     * Resolved once, on first use, and may be null, in which case deposit state events are
     * dropped. These lazies use LazyThreadSafetyMode.NONE, which has no locking, so they must only
     * be read from the main thread.
     */
    private val itemsPresenter: DepositListener? by lazy(LazyThreadSafetyMode.NONE) {
        findListener(DepositListener::class) as DepositListener?
    }
    private val sellDetailsObserver: ItemsRestrictionType? by lazy(LazyThreadSafetyMode.NONE) {
        findListener(ItemsRestrictionType::class) as ItemsRestrictionType?
    }

    /**
     * A single callback instance is created, so addListener in onViewCreated and removeListener in
     * onDestroyView get the same object. A new object on each call could never be removed.
     */
    private val sellDetailsCallback by lazy(LazyThreadSafetyMode.NONE) {
        object : ItemsRestrictionType.Listener {
            override fun onEvent(event: SellBatchEvent) {
                viewModel.onSellEvent(event)
            }
        }
    }
    /**
     * When no tracker is found, both showErrorMessage and dismissErrorMessage do nothing.
     */
    private val messageHost: AnalyticsTracker? by lazy(LazyThreadSafetyMode.NONE) {
        findListener(AnalyticsTracker::class) as AnalyticsTracker?
    }

    /**
     * Reads binding, so this must not be touched before the view exists; its first read is in
     * onViewCreated. Because the lazy belongs to the fragment and not the view, the value is
     * computed once and kept when the view is recreated. The same holds for the three resource
     * values below.
     */
    private val pageSize by lazy(LazyThreadSafetyMode.NONE) {
        calculateGridCellWidthFromResource(requireActivity(), binding.sellItemsRecyclerView)
    }
    private val bottomPadding by lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(DimenIds.R) }
    private val itemSpacing by lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(SpacingDimens.h) }
    private val spanCount by lazy(LazyThreadSafetyMode.NONE) { resources.getInteger(IntegerResources.f) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // New adapters are made on each view creation, because onDestroyView drops the
            // previous ones.
            headerAdapter = SpacerAdapter()
            itemsAdapter = NotificationAdapter()
            bannerAdapter = ItemAdapter()
            loadingAdapter = SellOfferAdapterDelegate()
            paginationAdapter = ItemViewAdapter(itemSize = pageSize)

            sellItemsRecyclerView.run {
                val layoutManager = GridLayoutManager(
                    requireContext(),
                    spanCount,
                    GridLayoutManager.VERTICAL,
                    false
                ).apply {
                    // Positions before the pagination section fill a whole row. Each pagination
                    // item takes one cell, so those items flow as a grid.
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (isPastLastItem(position)) {
                                1
                            } else {
                                this@apply.spanCount
                            }
                        }

                        // Pagination items are placed by their offset into their own section. For
                        // example, with spanCount 3 and 5 earlier rows, position 7 has offset 2
                        // and lands in column 2. Full-width rows always start at column 0.
                        override fun getSpanIndex(position: Int, spanCount: Int): Int {
                            return if (isPastLastItem(position)) {
                                (position - totalItemCount()) % spanCount
                            } else {
                                0
                            }
                        }
                    }
                }
                this.layoutManager = layoutManager
                // The spacing decoration is given isPositionPastEnd as its per-position predicate.
                // The spacing therefore depends on the same section boundary that the span lookup
                // uses.
                addItemDecoration(
                    SpacingItemDecoration(
                        amount = itemSpacing,
                        recyclerView = this,
                        stripEdges = true,
                        useSpanSizes = true,
                        ignoreSpaceSupplier = ::isPositionPastEnd,
                    )
                )
                // The adapter order here is what totalItemCount and isPositionPastEnd rely on. The
                // pagination adapter must stay last, and the other four must be the ones counted
                // before it.
                adapter = ConcatAdapter(
                    headerAdapter,
                    itemsAdapter,
                    bannerAdapter,
                    loadingAdapter,
                    paginationAdapter
                )
            }

            // The listeners are attached after the ConcatAdapter is built, from the same adapter
            // fields, so the callbacks reach this fragment.
            itemsAdapter?.closeListener = this@SellItemsFragment
            bannerAdapter?.listener = this@SellItemsFragment

            // Each time the floating message is laid out, the list's bottom padding is reset to
            // cover the space from the message's top to the list's bottom. For example, with
            // bottomPadding 16, list bottom 2000 and message top 1800, the padding becomes 216, so
            // the last item can scroll clear of the message.
            sellItemsFloatingMessageView.addOnLayoutChangeListener { _, _, top, _, _, _, _, _, _ ->
                sellItemsRecyclerView.updatePadding(
                    bottom = bottomPadding + sellItemsRecyclerView.bottom - top
                )
            }

            sellItemsBatchSellPricePickerTextView.setOnClickListener { onFirstButtonClick(it) }
            sellItemsBatchSellPricePickerInfoImageView.setOnClickListener { onSecondButtonClick(it) }
            sellItemsBatchSellPriceInfoButton.setOnClickListener { onThirdButtonClick(it) }
            // Only the checked chip id goes to the view model; the id is the one renderState gives
            // each chip from its element.
            sellItemsBatchSellPriceChipGroup.setOnCheckedChangeListener { group, checkedId ->
                onSortChipChecked(group, checkedId)
            }
            sellItemsFloatingMessageView.setOnCloseClickListener { onFloatingMessageClose() }
            sellItemsSellButton.setOnClickListener { onSubmitClick(it) }

            // Pairs with the removal in onDestroyView, so only one registration is live per view.
            sellDetailsObserver?.addListener(sellDetailsCallback)
        }
    }

    /**
     * Gives the same answer as isPositionPastEnd; the span lookup uses it for both span size and
     * span index.
     */
    private fun isPastLastItem(
        position: Int
    ) = isPositionPastEnd(position)

    // number of items shown before the pagination adapter
    private fun totalItemCount() = (headerAdapter?.itemCount ?: 0)
        .plus(itemsAdapter?.itemCount ?: 0)
        .plus(bannerAdapter?.itemCount ?: 0)
        .plus(loadingAdapter?.itemCount ?: 0)

    /**
     * Clearing the fields makes later renderState calls skip the list, and the removal stops
     * sell-details events from reaching the view model through this view's registration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        headerAdapter = null
        itemsAdapter = null
        bannerAdapter = null
        loadingAdapter = null
        paginationAdapter = null
        sellDetailsObserver?.removeListener(sellDetailsCallback)
    }

    private fun isPositionLoadable(position: Int) = !isPositionPastEnd(position)

    /**
     * oldState is null on the first render, so every old-versus-new check below counts as changed,
     * and the picker, chips and floating message are all built.
     */
    override fun renderState(
        oldState: SellItemsViewState?,
        newState: SellItemsViewState
    ) {
        with(binding) {
            // The children of the empty layout, the batch price layout and the list are excluded,
            // so their own content changes are not animated. beginDelayedTransition has to run
            // before the visibility changes below so that it records the starting layout.
            val transition: Transition = AutoTransition()
            transition.excludeChildren(sellItemsEmptyLayout, true)
            transition.excludeChildren(sellItemsBatchSellPriceLayout, true)
            transition.excludeChildren(sellItemsRecyclerView, true)
            TransitionManager.beginDelayedTransition(sellItemsRootLayout, transition)

            animateVisibility(isResumed, sellItemsLoadingView, newState.isLoadingShown)

            // A null empty state hides the empty layout. A non-null one fills in the icon, its
            // tint, the title and the description before the layout is shown.
            val emptyViewState = newState.emptyViewState
            if (emptyViewState != null) {
                sellItemsEmptyImageView.setImageResource(emptyViewState.iconRes)
                sellItemsEmptyImageView.setColorFilter(
                    ContextCompat.getColor(requireContext(), emptyViewState.colorRes)
                )
                emptyViewState.titleTextState.applyTo(sellItemsEmptyTitleTextView)
                emptyViewState.descriptionTextState.applyTo(sellItemsEmptyDescriptionTextView)
                sellItemsEmptyLayout.visibility = View.VISIBLE
            } else {
                sellItemsEmptyLayout.visibility = View.GONE
            }

            animateVisibility(
                isResumed, sellItemsBatchSellPriceLayout,
                newState.batchSellTypeElement != null
            )
            // The picker's drawables and title are only reset when its element changes. The end
            // drawable is set every time, and the start drawable is cleared when the element has
            // no icon or is null.
            if (oldState?.batchSellTypeElement != newState.batchSellTypeElement) {
                sellItemsBatchSellPricePickerTextView.setDrawables(
                    start = newState.batchSellTypeElement?.icon?.let {
                        ContextCompat.getDrawable(requireContext(), it)
                    },
                    end = ContextCompat.getDrawable(requireContext(), DrawableRes.b0),
                )
                newState.batchSellTypeElement?.titleTextState?.applyTo(sellItemsBatchSellPricePickerTextView)
            }

            animateVisibility(
                isResumed, sellItemsBatchSellPriceChipViewGroup,
                newState.batchSellTypeChipElementList != null
            )
            // The chips are rebuilt whenever the list differs, so any chip added by hand would be
            // lost on the next change.
            if (oldState?.batchSellTypeChipElementList != newState.batchSellTypeChipElementList) {
                // Recreate the chips from scratch.
                sellItemsBatchSellPriceChipGroup.removeAllViews()

                // The fold adds each chip in list order and carries along the last checked one.
                // For example, with three elements where only the second is checked, the result is
                // the second chip. With none checked, or a null list, it is null and no scroll
                // happens.
                val selectedChip = newState.batchSellTypeChipElementList?.fold(
                    null as Chip?
                ) { selectedChip, chipElement ->
                    val chip = (layoutInflater
                        .inflate(LayoutIds.E2, sellItemsBatchSellPriceChipGroup, false) as Chip)
                        .apply {
                            id = chipElement.id
                            chipElement.titleTextState.applyTo(this)
                            isChecked = chipElement.isChecked
                            isEnabled = chipElement.isEnabled
                        }
                    sellItemsBatchSellPriceChipGroup.addView(chip)

                    if (chipElement.isChecked) {
                        chip
                    } else {
                        selectedChip
                    }
                }

                // scroll to the selected Chip
                selectedChip?.let {
                    // doOnLayout waits until the newly added chip has a position. Its left edge
                    // minus its padding is the scroll target.
                    it.doOnLayout { chip ->
                        sellItemsBatchSellPriceChipScrollView.smoothScrollTo(chip.left - chip.paddingLeft, 0)
                    }
                }
            }

            // The list sections are submitted on every render, whether or not they changed. Their
            // sizes feed totalItemCount, and so the span layout.
            bannerAdapter?.run { submitList(newState.sellItemElementsList) }
            itemsAdapter?.submitElement(newState.listNotificationElement)
            loadingAdapter?.submitElement(newState.unavailableSellItemTitleElement)
            // Each unavailable element is turned into an ItemElement with its id and view state,
            // and null as the second argument.
            paginationAdapter?.submitList(newState.unavailableSellItemElementsList.map { ItemElement(it.id, null, it.itemViewState) })
            sellItemsSellButton.backgroundTintList = ContextCompat.getColorStateList(
                requireContext(),
                newState.sellButtonBackgroundColor
            )
            newState.sellButtonTextState.applyTo(sellItemsSellButton)
            sellItemsSellButton.isEnabled = newState.isSellButtonEnabled

            // The floating message is only reapplied when its state changes. The padding code runs
            // only through applyTo's doActionIfChanged callback.
            if (oldState?.floatingMessageState != newState.floatingMessageState) {
                newState.floatingMessageState.apply {
                    applyTo(
                        view = sellItemsFloatingMessageView,
                        doActionIfChanged = {
                            // updating RecyclerView bottom padding to keep spacing between the last item and
                            // the FloatingMessageView, or the sell button while the message is hidden
                            if (this@apply is FloatingMessageState.Hidden) {
                                // While the message is hidden, the padding is measured up to the
                                // sell button's top instead of the message's top.
                                sellItemsRecyclerView.updatePadding(
                                    bottom = bottomPadding + sellItemsRecyclerView.bottom - sellItemsSellButton.top
                                )
                            } else {
                                // The message's top can only be read once it is laid out with no
                                // layout pending. Otherwise the padding is put off until the next
                                // layout pass.
                                if (sellItemsFloatingMessageView.isLaidOut &&
                                    !sellItemsFloatingMessageView.isLayoutRequested
                                ) {
                                    sellItemsRecyclerView.updatePadding(
                                        bottom = bottomPadding + sellItemsRecyclerView.bottom -
                                            sellItemsFloatingMessageView.top
                                    )
                                } else {
                                    sellItemsFloatingMessageView.addOnLayoutChangeListener(
                                        object : View.OnLayoutChangeListener {
                                            override fun onLayoutChange(
                                                v: View,
                                                left: Int,
                                                top: Int,
                                                right: Int,
                                                bottom: Int,
                                                oldLeft: Int,
                                                oldTop: Int,
                                                oldRight: Int,
                                                oldBottom: Int
                                            ) {
                                                // The listener removes itself, so this pass runs
                                                // only once. The lasting listener added in
                                                // onViewCreated keeps updating the padding after
                                                // that.
                                                v.removeOnLayoutChangeListener(this)

                                                sellItemsRecyclerView.updatePadding(
                                                    bottom = bottomPadding + sellItemsRecyclerView.bottom -
                                                        sellItemsFloatingMessageView.top
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Each event goes to one place, and several branches do nothing when their collaborator is
     * null. ItemTitleSaved has no effect here.
     */
    override fun handleEvent(event: SellItemsBase) {
        when (event) {
            is DepositItemsState -> itemsPresenter?.setDepositData(
                event.canDeposit,
                event.isLoading,
                event.hasItems,
                event.depositItemsIdList.map { it as String }
            )

            is ItemPricingInfo -> (listener as SellViewModel?)?.onSellItemsConfirmed(
                event.itemFeeMap as Map<String, ItemFee>,
                event.itemGameIdMap as Map<String, String>,
                event.itemPriceChangedMap as Map<String, Boolean>
            )

            is ErrorEvent -> showErrorMessage()

            ItemTitleSaved -> Unit

            is ResetState -> dismissErrorMessage()

            is ShowLoading -> {
                // Focus moves to the holder view before hiding the keyboard, so the text field
                // that had focus gives it up.
                binding.sellItemsFocusHolderView.let { view ->
                    view.requestFocus()
                    hideSoftKeyboard()
                }
            }

            is OpenFilterEvent -> (listener as SellViewModel?)?.onFilterClicked()

            is VerificationRequiredEvent -> (listener as SellViewModel?)?.closeSellFlow()
            is SellErrorEvent -> requireContext().showToast(
                binding.sellItemsRootLayout,
                getString(ResourceIds2.Jb),
                false
            )

            is SellPriceSelection -> BatchPriceMenuDialog.newInstance(event.sellPriceConfig, event.selectedSellPriceType)
                .show(childFragmentManager, "BATCH_PRICE_MENU")

            is MessageState -> event.run {
                // The popup is anchored below the picker's info icon, using the text from the
                // event.
                requireContext().showMessagePopup(
                    anchorView = binding.sellItemsBatchSellPricePickerInfoImageView,
                    textState = messageTextState,
                    gravity = Gravity.BOTTOM,
                )
            }

            is SellPriceTypeHint -> {
                // The chip is checked first, and the scroll only happens when it is not fully
                // visible in the horizontal scroll view. An id with no chip is checked but never
                // scrolled to.
                with(binding.sellItemsBatchSellPriceChipGroup) {
                    check(event.chipId)
                    findViewById<Chip?>(event.chipId)?.apply {
                        with(binding.sellItemsBatchSellPriceChipScrollView) {
                            if (!isChildFullyVisible(this@apply)) {
                                smoothScrollHorizontallyTo(this@apply.left - this@apply.paddingLeft)
                            }
                        }
                    }
                }
            }

            is SellPriceTypeChecked -> {
                with(binding.sellItemsBatchSellPriceChipGroup) {
                    // This only changes whether the chip is enabled; an id with no matching chip
                    // is ignored.
                    findViewById<Chip?>(event.chipId)?.apply {
                        isEnabled = event.isEnabled
                    }
                }
            }

            is CurrencyState -> PriceChangedConfirmFragment
                .newInstance(
                    screenType = ScreenType.INSTANT_SELL,
                    currencyType = event.currency,
                    oldPriceUsdCent = event.minAmount,
                    newPriceUsdCent = event.maxAmount,
                ).show(childFragmentManager, null)

            // The dialog is shown with no tag, so repeated events each add another dialog.
            ShowSellConfirmationEvent -> PriceConfirmationDialogFragment
                .newInstance(
                    screenType = PriceConfirmationScreenType.SELL,
                )
                .show(childFragmentManager, null)

            is ScrollToItemEvent -> {
                with(binding.sellItemsRecyclerView) {
                    // Posting puts off the scroll until the RecyclerView has handled its pending
                    // work, such as a list submitted in the same frame.
                    post { scrollRecyclerTo(this, event) }
                }
            }
        }
    }

    private fun scrollRecyclerTo(
        recycler: RecyclerView,
        event: ScrollToItemEvent,
    ) {
        recycler.smoothScrollToPosition(event.position)
    }

    /**
     * The close callback from the notification adapter submits the sell; the id is not used.
     */
    override fun onCloseClick(id: String) = viewModel.submitSell()

    override fun onTitleClick(itemId: String, itemTitleValue: String) {
        viewModel.submitItemTitle(itemTitleValue)
    }

    override fun onSellDetailsTypeSelected(itemId: String, sellDetailsTypeName: String) {
        viewModel.setSellDetailsType(itemId, sellDetailsTypeName)
    }

    override fun onSellingPriceChanged(itemId: String, newPrice: String) {
        viewModel.setSellingPrice(itemId, newPrice)
    }

    override fun onIncomeChanged(itemId: String, newIncome: String) {
        viewModel.setYourIncome(itemId, newIncome)
    }

    /**
     * Only the expanded flag reaches the view model; the item id is dropped.
     */
    override fun onDetailsExpandChanged(itemId: String, isExpanded: Boolean) {
        viewModel.logOfferExpanded(isExpanded)
    }

    override fun onSellingPriceFocused() = viewModel.trackSellClick()

    override fun hideKeyboard() = viewModel.showLoading()

    override fun onIncomeFocused() = viewModel.trackSellScreen()

    override fun onRemoveClick(itemId: String) {
        viewModel.removeItem(itemId)
    }

    /**
     * Hides by the same id that showErrorMessage uses, so only that error snackbar is removed.
     */
    private fun dismissErrorMessage() {
        messageHost?.hideSnackbar(SELL_ITEMS_ERROR_MESSAGE_ID)
    }

    /**
     * Each ErrorEvent shows the snackbar under one fixed id, and ResetState hides it by that id.
     */
    private fun showErrorMessage() {
        messageHost?.showSnackbar(
            SnackbarData(
                id = SELL_ITEMS_ERROR_MESSAGE_ID,
                type = MessageType.ERROR,
                messageResourceId = ResourceIds2.Q4,
                messageSpans = null,
                iconBackgroundResourceId = ColorResources.P,
                iconResourceId = DrawableRes.y2,
            )
        )
    }

    // Batch sell price picker

    private fun onFirstButtonClick(view: View) {
        viewModel.showFeeBreakdown()
    }

    /**
     * The info icon and the info button both open the same hint.
     */
    private fun onSecondButtonClick(view: View) {
        viewModel.showP2pHint()
    }

    private fun onThirdButtonClick(view: View) {
        viewModel.showP2pHint()
    }

    // Batch sell price chips

    private fun onSortChipChecked(group: ChipGroup, checkedId: Int) {
        viewModel.selectPriceType(checkedId)
    }

    // Floating message view

    private fun onFloatingMessageClose() {
        viewModel.clearHint()
    }

    // Sell Button

    private fun onSubmitClick(view: View) {
        // The sell button does not sell here. It asks the view model to check for price changes,
        // and the confirm dialogs then come back as events.
        viewModel.checkPriceChanges()
    }

    companion object {

        /**
         * A single id is shared by the show and hide calls for the error snackbar.
         */
        private const val SELL_ITEMS_ERROR_MESSAGE_ID = "sell_items_error"

        /**
         * The only shown way to give the fragment the two bundle arguments that the view model
         * factory reads.
         */
        fun newInstance(
            type: SellSource,
            itemSelectionType: ItemSelectionType,
        ): Fragment = SellItemsFragment().apply {
            arguments = bundleOf(
                "type" to type,
                "item_selection_type" to itemSelectionType,
            )
        }
    }
}
