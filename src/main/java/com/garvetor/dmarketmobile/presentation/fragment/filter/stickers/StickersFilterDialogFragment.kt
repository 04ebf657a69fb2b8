/*
 * Runs a sticker filter screen. It has a row of selected stickers, a grid of filter chips followed
 * by sticker results, a search field, a mode switch, and apply and reset buttons. User input goes
 * to StickerSlotsViewModel. The view model sends state back through notifyStateChanged and
 * one-shot events through onEvent. Drag reordering of the selected row is active only while the
 * by-slot mode is on. Scrolling near the end of the grid requests the next page. The grid adapters
 * live only between onViewCreated and onDestroyView.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter.stickers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chips.ChipListAdapter
import chips.ChipListener
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentFilterStickersBinding
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers_filters.StickersFiltersDialogFragment
import com.garvetor.dmarketmobile.presentation.view.recyclerview.NonPredictiveItemAnimationsGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import app.mvi2.BaseViewModelFragment
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.stickers.filter.FiltersEvent
import app.stickers.filter.FiltersEvent.CacheResultFailure
import app.stickers.filter.NavigateToFiltersEvent
import app.stickers.filter.FiltersEvent.Loaded
import app.stickers.filter.FiltersEvent.Error
import app.stickers.filter.FiltersEvent.ShowOnboarding
import app.stickers.filter.StickerSlotsViewModel
import app.stickers.filter.StickersFilterDialogFragmentArgs
import app.stickers.filter.StickersFilterViewState
import app.stickers.filter.FiltersEvent.Loading
import stickers.DragItemTouchHelper
import stickers.StickerFilterAdapter
import stickers.StickerListener
import app.filter.label.TextState
import app.ui3.SpacingItemDecoration
import app.ui3.TipData
import ui.showTipsPopup
import app.util.ClearButtonTextWatcher
import app.util.ClearIconToggle
import util.attachBottomShadow
import util.setOnImeAction
import app.util.TextBinder.bindText
import app.util.navigateIfCurrentDestinationMatches
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Uses a layout whose two boolean flags go to BaseViewModelFragment, and also acts as a
 * FavoriteSelectionListener.
 */
class StickersFilterDialogFragment :
    BaseViewModelFragment<StickersFilterViewState, FiltersEvent>(R.layout.fragment_filter_stickers, true, true),
    FavoriteSelectionListener {
    private val args by navArgs<StickersFilterDialogFragmentArgs>()

    /**
     * The nav arguments go to the Koin-built view model by position, in the order holder type,
     * filter, game id.
     */
    override val viewModel by viewModel<StickerSlotsViewModel> {
        parametersOf(
            args.filterHolderType,
            args.filter,
            args.gameId
        )
    }

    private val binding by viewBinding(FragmentFilterStickersBinding::bind)
    /**
     * Resolved lazily and may be null, so every snackbar call uses a safe call and does nothing
     * when no tracker resolves.
     */
    private val analyticsTracker: AnalyticsTracker? by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }

    /**
     * Both grid adapters are created in onViewCreated and nulled in onDestroyView, so state
     * updates after the view is gone skip them through safe calls.
     */
    private var chipAdapter: ChipListAdapter? = null
    private var stickerAdapter: StickerFilterAdapter? = null

    /**
     * The column count sets both the grid span count and the paging threshold.
     */
    private val columnCount: Int by lazy(LazyThreadSafetyMode.NONE) { resources.getInteger(R.integer.filters_list_column_count) }
    private val spacingPx: Int by lazy(LazyThreadSafetyMode.NONE) { resources.getDimensionPixelSize(R.dimen.space_8) }

    /**
     * Position 0 counts as the chips header whenever the chip adapter has any item. When there are
     * no chips, position 0 is the first sticker and gets one span.
     */
    private fun isChipsHeader(position: Int): Boolean =
        position == 0 && (chipAdapter?.itemCount ?: 0) != 0

    /**
     * Created once per fragment instance. It is attached to the selected-sticker row only in
     * by-slot mode. Each move is forwarded as a from/to index pair, and returning true accepts the
     * move.
     */
    private val dragHelper = DragItemTouchHelper { from, to ->
        viewModel.moveSticker(from, to)
        true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chipAdapter = null
        stickerAdapter = null
        // Detaching the drag helper stops it from holding the destroyed view's RecyclerView.
        dragHelper.attachToRecyclerView(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Receives the query filter produced by the nested filters dialog. The key must match the
        // one that dialog sets its result under.
        setFragmentResultListener("StickersFiltersDialogFragment") { _, bundle ->
            val args = StickersFiltersDialogFragment.getQueryFilter(bundle)
            viewModel.applyQueryFilter(args)
        }

        binding.refreshLayout.setOnRefreshListener { viewModel.refreshStickers() }

        // This adapter is not kept in a field and is read back through selectedStickerAdapter.
        // Both removing and selecting a sticker in this row clear its slot.
        binding.stickerList.adapter = StickerFilterAdapter(object : StickerListener {
            override fun onStickerRemoved(itemId: String, stickerTitle: String, slot: Int) {
                viewModel.onClearSlotRequested(itemId, slot)
            }

            override fun onStickerSelected(itemId: String, stickerTitle: String, slot: Int) {
                viewModel.onClearSlotRequested(itemId, slot)
            }
        })

        binding.filterList.apply {
            // With a column count of 3, a chips header at position 0 spans all 3 columns and every
            // sticker takes 1.
            val filtersGridLayoutManager = NonPredictiveItemAnimationsGridLayoutManager(context, columnCount).apply {
                spanSizeLookup = object : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (isChipsHeader(position)) spanCount else 1
                    }
                }
            }
            layoutManager = filtersGridLayoutManager

            val chipListener = object : ChipListener {
                override fun onChipRemoved(
                    filterHoldType: String?,
                    filterId: String
                ) {
                    viewModel.removeFilterValue(
                        choice = filterHoldType,
                        filterId = filterId
                    )
                }
            }
            chipAdapter = ChipListAdapter(chipListener)

            val stickerListener: StickerListener = object : StickerListener {
                override fun onStickerRemoved(itemId: String, stickerTitle: String, slot: Int) {
                    // no-op
                }

                override fun onStickerSelected(
                    itemId: String,
                    stickerTitle: String,
                    slot: Int
                ) {
                    viewModel.findStickerByTitle(itemId, stickerTitle)
                }
            }

            stickerAdapter = StickerFilterAdapter(stickerListener)

            // With isolated view types off, the chip and sticker adapters share view type ids.
            // Their item view types must therefore not collide.
            val config = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build()
            adapter = ConcatAdapter(config, chipAdapter, stickerAdapter)

            val spacingItemDecoration = SpacingItemDecoration(spacingPx)
            addItemDecoration(spacingItemDecoration)

            // Compensate the outer half spacing added by the item decoration
            setPadding(
                paddingLeft - spacingItemDecoration.halfSpacing.toInt(),
                paddingTop,
                paddingRight - spacingItemDecoration.halfSpacing.toInt(),
                paddingBottom,
            )

            // The bottom shadow shows only when the grid has items and can still scroll up, that
            // is, once it has left the top.
            attachBottomShadow(
                recyclerView = binding.filterList,
                lifecycle = viewLifecycleOwner.lifecycle,
                divider = binding.divider,
                managePosition = false
            ) {
                adapter?.itemCount?.let {
                    it != 0 && binding.filterList.canScrollVertically(
                        -1
                    )
                } ?: false
            }

            // Requests the next page once the last visible item gets close to the end of the list
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Remembers the item count at the last page request. A new request fires only
                // after the count changes, so repeated scroll callbacks near the end ask for the
                // same page once.
                private var lastItemCount: Int = layoutManager?.itemCount ?: 0
                // With 3 columns the threshold is 21 items ahead of the last visible position.
                private val pagingThreshold = columnCount * 7

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = layoutManager ?: return
                    if (dy <= 0) return

                    val itemCount = manager.itemCount
                    // Managers that extend LinearLayoutManager or FlexboxLayoutManager report
                    // their last visible item. Any other manager yields NO_POSITION, which the
                    // next check rejects.
                    val lastVisible = when (manager) {
                        is LinearLayoutManager -> manager.findLastVisibleItemPosition()
                        is FlexboxLayoutManager -> manager.findLastVisibleItemPosition()
                        else -> androidx.recyclerview.widget.RecyclerView.NO_POSITION
                    }
                    // Covers NO_POSITION (-1) and the case where only the first item is visible.
                    if (lastVisible <= 0) return

                    // Example: with 40 items, the last visible at 20 and a threshold of 21, 40 <=
                    // 41 holds. If lastItemCount was 0, the next page is requested and 40 is
                    // stored.
                    if (itemCount <= lastVisible + pagingThreshold && lastItemCount != itemCount) {
                        lastItemCount = itemCount
                        viewModel.fetchNextStickers()
                    }
                }
            })
        }
        binding.searchInput.run {
            // The clear icon drawable is required; a missing resource throws at view creation.
            val drawable = ContextCompat.getDrawable(
                context,
                R.drawable.ic_cancel_small
            ) ?: throw NullPointerException("Resource not found")
            val clearToggle = ClearIconToggle(this, drawable)
            clearToggle.invoke()
            // The view tag marks that the clear-button watcher is already attached, so it is added
            // only once per view instance.
            if (tag == null) {
                val watcher = ClearButtonTextWatcher(clearToggle)
                addTextChangedListener(watcher)
                tag = watcher
            }
            // A touch in the right padding area while text is present is treated as a tap on the
            // clear icon. Every event there is consumed, but clearing happens only on ACTION_UP.
            // Clearing also fires afterTextChanged below, so an empty query with isTyping=true is
            // sent before the isTyping=false one.
            setOnTouchListener { view, event ->
                val textView = view as? TextView ?: return@setOnTouchListener false
                if (textView.text.isNotEmpty() && event.x >= (textView.width - textView.totalPaddingRight)) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        this.text.clear()
                        clearToggle.invoke()
                        viewModel.onQueryChanged(query = "", isTyping = false)
                    }
                    return@setOnTouchListener true
                }
                false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Every edit is reported with isTyping=true, while the Done action and the
                    // clear icon report isTyping=false.
                    viewModel.onQueryChanged(query = s.toString(), isTyping = true)
                }
            })
            setOnImeAction(EditorInfo.IME_ACTION_DONE) { editText ->
                viewModel.onQueryChanged(query = editText.text.toString(), isTyping = false)
            }
        }
        binding.actionBar.imageButtonView.setOnClickListener { viewModel.emitCloseEvent() }
        binding.applyButton.setOnClickListener { viewModel.onSaveClicked() }
        binding.resetButton.setOnClickListener { viewModel.reloadAndSync() }
        // Setting isChecked from notifyStateChanged also fires this listener, which sends back the
        // value the state already holds.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setEditMode(isChecked)
        }
    }

    /**
     * Returns null if the row's adapter is not a StickerFilterAdapter.
     */
    private fun selectedStickerAdapter(): StickerFilterAdapter? {
        return binding.stickerList.adapter as? StickerFilterAdapter
    }

    /**
     * Loading hides any shown error snackbar. Error shows it. Loaded scrolls the grid back to the
     * top. A cache failure leaves the screen through navigateUp.
     */
    override fun onEvent(event: FiltersEvent) {
        when (event) {
            is CacheResultFailure -> findNavController().navigateUp()
            is Loading -> trackFilterError()
            is Error -> showErrorSnackbar()
            is Loaded -> binding.filterList.scrollToPosition(0)
            is NavigateToFiltersEvent -> {
                // Passes this fragment's destination id as the destination to match, along with
                // the action built from the event's holder type, filter, query filter and game id.
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.stickersFilterDialogFragment,
                    ActionStickersFilters.create(
                        filterHolderType = event.holderType,
                        filter = event.filter,
                        queryFilter = event.queryFilter,
                        gameId = event.gameId
                    )
                )
            }
            // Two tips are passed in order: first over the mode switch, then under the apply
            // button, both without arrows.
            ShowOnboarding -> {
                val ctx = requireContext()

                val tipSwitch = TipData(
                    binding.toggleSwitch,
                    Gravity.TOP,
                    title = TextState.StringRes(R.string.tip_operation_mode_title),
                    message = TextState.StringRes(R.string.tip_operation_mode_message)
                )
                val tipOperation = TipData(
                    binding.applyButton,
                    Gravity.BOTTOM,
                    title = TextState.StringRes(R.string.tip_start_selection_title),
                    message = TextState.StringRes(R.string.tip_start_selection_message)
                )

                ctx.showTipsPopup(
                    arrowEnabled = false,
                    tipSwitch,
                    tipOperation
                )
            }
        }
    }

    /**
     * Applies the whole state on every change. oldState is null on the first call, which forces
     * the drag helper to be set up.
     */
    override fun notifyStateChanged(oldState: StickersFilterViewState?, newState: StickersFilterViewState) {
        binding.refreshLayout.isRefreshing = newState.isLoadingVisible
        bindText(binding.titleText, newState.selectedStickersTextState)

        binding.toggleSwitch.apply {
            // The switch is set only when it differs from the state, and
            // jumpDrawablesToCurrentState skips the thumb animation for that change.
            if (isChecked != newState.isBySlotEnabled) {
                isChecked = newState.isBySlotEnabled
                jumpDrawablesToCurrentState()
            }
        }

        // Attaches or detaches the drag helper only on the first state or when the by-slot mode
        // flips, not on every update.
        if (oldState == null || oldState.isBySlotEnabled != newState.isBySlotEnabled) {
            if (newState.isBySlotEnabled) {
                dragHelper.attachToRecyclerView(
                    binding.stickerList
                )
            } else {
                dragHelper.attachToRecyclerView(
                    null
                )
            }
        }
        // Only Sticker entries reach the adapters; any other StickerItem kind in either list is
        // dropped.
        selectedStickerAdapter()?.submitList(newState.selectedStickerItemsList.filterIsInstance<StickersFilterViewState.StickerItem.Sticker>())
        chipAdapter?.submitChips(newState.selectedFilterTagsList)
        stickerAdapter?.submitList(newState.stickerItemsList.filterIsInstance<StickersFilterViewState.StickerItem.Sticker>())
    }

    /**
     * Despite its name, this only hides the filter error snackbar by its id.
     */
    private fun trackFilterError() {
        analyticsTracker?.hideSnackbar(
            id = "SNACKBAR_ID_FILTER_ERROR"
        )
    }

    private fun showErrorSnackbar() {
        analyticsTracker?.showSnackbar(
            SnackbarData(
                id = "SNACKBAR_ID_FILTER_ERROR",
                type = MessageType.ERROR,
                messageResourceId = R.string.filters_error,
                iconBackgroundResourceId = R.color.ui_quaternary_red,
                iconResourceId = R.drawable.ic_alert_grey_24dp,
                snackbarAction = SnackbarAction.RETRY
            )
        )
    }

    /**
     * Only the "retry" action of the filter error snackbar is handled; it asks the view model to
     * load more stickers.
     */
    override fun onSnackbarAction(id: String, actionId: String) {
        if (id == "SNACKBAR_ID_FILTER_ERROR") {
            when (actionId) {
                "retry" -> {
                    viewModel.loadMoreStickers()
                }
            }
        }
    }

    override fun onSnackbarDismissed(id: String) {
        // no-op
    }

    companion object
}
