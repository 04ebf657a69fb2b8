/*
 * Android screen for editing a target: it forwards the user's clicks, edits and list touches to
 * TargetEditorViewModel and redraws the views from each new TargetEditorState in renderState. Koin
 * builds the view model from four bundle arguments, which Factory.create writes under the same
 * keys. Events from the view model go through handleLocalEvent to the parent TargetEditorListener,
 * to child dialogs, to navigation, to a toast or to the error message queue. The presenter
 * listener is added in onViewCreated and removed in onDestroyView. The list's bottom padding is
 * recomputed so its last rows stay above the save button or the floating message.
 */
package app.targeteditor

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garvetor.dmarketmobile.R
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.filter2.ListOptionsDialogFragment
import app.market.model.ItemSalesInfoListOptions
import app.mvi2.ViewModelScreen
import app.navigation.findNavigator
import app.pricing.confirmation.PriceConfirmationDialogFragment
import app.pricing.confirmation.PriceConfirmationScreenType
import app.filter.label.TextState
import app.ui3.FloatingMessageState
import app.ui3.setVisible
import app.ui3.showToast
import app.util.dpToPx
import app.util.getArgument
import app.util.hideKeyboard
import app.util.setText
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentTargetEditorNewBinding
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.Target
import com.garvetor.dmarketmobile.presentation.fragment.target.new_.NewTargetPresenter
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.ExitConfirmFragment
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.new_.NewTargetEditorScreenType
import design.R as DesignR
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NewTargetEditorFragment : ViewModelScreen<TargetEditorState, TargetEditorEvent>(
    R.layout.fragment_target_editor_new,
    listenerRequired = true
) {

    /**
     * The four keys must match the ones written in Factory.create, and the values are passed to
     * the Koin definition in this order.
     */
    override val viewModel: TargetEditorViewModel by viewModel {
        parametersOf(
            requireArguments().getArgument("arg_screen_title"),
            requireArguments().getArgument("arg_target_state"),
            requireArguments().getArgument("arg_target_screen_type"),
            requireArguments().getArgument("arg_appraise_target_details")
        )
    }
    override val listenerClass = TargetEditorListener::class

    /**
     * A fixed 16dp gap, in pixels, added on top of the part of the list covered by the button or
     * message.
     */
    private val bottomPadding = dpToPx(16)
    private val binding by viewBinding(FragmentTargetEditorNewBinding::bind)
    /**
     * Looked up lazily among the parents and may be null, so every use below is a safe call; NONE
     * skips locking, which holds because it is only read from lifecycle callbacks on the main
     * thread.
     */
    private val presenter by lazy(LazyThreadSafetyMode.NONE) { findParent(NewTargetPresenter::class) }
    /**
     * The parent that shows and dismisses snackbar messages by id; it may be null, in which case
     * error events do nothing.
     */
    private val messageQueue by lazy(LazyThreadSafetyMode.NONE) { findParent(AnalyticsTracker::class) }

    /**
     * Kept in a field so the same instance passed to addListener can later be passed to
     * removeListener; each result the presenter reports goes to viewModel.onTargetResult.
     */
    private val itemClickListener = NewTargetPresenter.Listener { viewModel.onTargetResult(it) }
    /**
     * The safe cast yields null if the adapter is missing or of another type, and renderState then
     * skips submitList.
     */
    private val targetAdapter: TargetAdapter?
        get() = binding.targetEditorRecyclerView.adapter as? TargetAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results chosen in the list options dialog opened by OpenListOptionsEvent come back
        // through this callback.
        ListOptionsDialogFragment.setResultListener(this, ::onListOptionsChanged)

        with(binding) {
            actionBar.imageButtonView.setOnClickListener(::onBackClick)
            timeLimit.button.setOnClickListener(::onLimitClick)
            // Recomputes the list padding each time the floating message is laid out again, for
            // example when its height or position changes.
            targetFloatingMessageView
                .addOnLayoutChangeListener(::onLayoutChanged)
            targetFloatingMessageView
                .setOnCloseClickListener(::onCloseRestrictedBanner)

            // Only ACTION_DOWN is reported, once per gesture, and returning false leaves scrolling
            // and item clicks to the RecyclerView.
            targetEditorRecyclerView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    viewModel.onListInteraction()
                }
                false
            }
            // A new adapter is created for each view, and each of its callbacks calls the view
            // model method of the same name with the same arguments.
            targetEditorRecyclerView.adapter = TargetAdapter().apply {
                setListener(object : TargetAdapter.Listener {
                    override fun onItemClicked(itemId: String) {
                        viewModel.onItemClicked(itemId)
                    }

                    override fun onItemDeleteClicked(itemId: String) {
                        viewModel.onItemDeleteClicked(itemId)
                    }

                    override fun onItemEditClicked(itemId: String) {
                        viewModel.onItemEditClicked(itemId)
                    }

                    override fun onItemImageClicked(itemId: String) {
                        viewModel.onItemImageClicked(itemId)
                    }

                    override fun onItemInfoClicked(itemId: String) {
                        viewModel.onItemInfoClicked(itemId)
                    }

                    override fun onElementOptionSelected(elementId: String, position: Int) {
                        viewModel.onElementOptionSelected(elementId, position)
                    }

                    override fun onItemPriceChanged(itemId: String, newPrice: String) {
                        viewModel.onItemPriceChanged(itemId, newPrice)
                    }

                    override fun onElementClicked(elementId: String) {
                        viewModel.onElementClicked(elementId)
                    }

                    override fun onListInteraction() {
                        viewModel.onListInteraction()
                    }

                    override fun onItemAmountChanged(itemId: String, amount: Int) {
                        viewModel.onItemAmountChanged(itemId, amount)
                    }
                })
            }
            button.setOnClickListener(::onSaveClick)
        }
        // Must stay paired with removeListener in onDestroyView so the presenter holds no listener
        // for a view that no longer exists.
        presenter?.addListener(itemClickListener)
    }

    private fun onListOptionsChanged(listOptions: ItemSalesInfoListOptions) {
        viewModel.onListOptionsChanged(listOptions)
    }

    private fun onSaveClick(v: View) {
        viewModel.onSaveClicked()
    }

    override fun renderState(
        oldState: TargetEditorState?,
        newState: TargetEditorState
    ) {
        with(binding) {
            actionBar.titleView.setText(newState.titleTextState)
            actionBar.setBalance(newState.balance)

            button.setText(newState.proceedButtonTextState)

            button.isEnabled = newState.proceedButtonEnabled
            // A non-null restrictedViewState replaces the save button with the restricted layout,
            // which shows its title and, only when timeValue is set, the time text.
            button.isGone = newState.restrictedViewState != null

            timeLimit.targetEditorSaveRestrictedLayout.isVisible = newState.restrictedViewState != null
            timeLimit.targetEditorSaveRestrictedTitleTextView.setText(newState.restrictedViewState?.titleTextState)
            timeLimit.timeText.run {
                isVisible = newState.restrictedViewState?.timeValue != null
                text = newState.restrictedViewState?.timeValue
            }

            // Keeps the end of the list above the save button or, when shown, the floating message.
            newState.floatingMessageState.applyTo(targetFloatingMessageView) {
                // With the message hidden, the padding covers the strip below the button top.
                // Example: list bottom 1800, button top 1600, gap 48 gives 48 + 200 = 248.
                if (newState.floatingMessageState is FloatingMessageState.Hidden) {
                    targetEditorRecyclerView.updatePadding(
                        bottom = bottomPadding + targetEditorRecyclerView.bottom - button.top
                    )
                } else {
                    // The message's top is only final after its layout, so the padding is computed
                    // then, from the message instead of the button.
                    targetFloatingMessageView.doOnLayout {
                        targetEditorRecyclerView.updatePadding(
                            bottom = bottomPadding + targetEditorRecyclerView.bottom - targetFloatingMessageView.top
                        )
                    }
                }
                // Animates the next layout change under the root layout, leaving the list out so
                // its rows do not move along with the message.
                TransitionManager.beginDelayedTransition(
                    targetEditorRootLayout,
                    AutoTransition().excludeTarget(targetEditorRecyclerView, true)
                )
            }
            targetAdapter?.submitList(newState.elementList)
            setVisible(isResumed, targetEditorLoadingView, newState.loadingShown)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.removeListener(itemClickListener)
    }

    private fun onLimitClick(view: View) {
        viewModel.onTimeLimitClicked()
    }

    /**
     * Same formula as in renderState, using the message's new top t. Example: list bottom 1800, t
     * 1500, gap 48 gives 348.
     */
    private fun onLayoutChanged(
        v: View,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
        oldL: Int,
        oldT: Int,
        oldR: Int,
        oldB: Int
    ) {
        binding.targetEditorRecyclerView.updatePadding(
            bottom = bottomPadding + binding.targetEditorRecyclerView.bottom - t
        )
    }

    private fun onCloseRestrictedBanner() {
        viewModel.onFloatingMessageCloseClicked()
    }

    private fun onBackClick(view: View) {
        viewModel.onBackClicked()
    }

    /**
     * The id "target_error" is the key dismissErrorMessage uses to remove this same message, so
     * the two must stay equal.
     */
    private fun showErrorMessage() {
        messageQueue?.showMessage(
            SnackbarData(
                "target_error",
                MessageType.ERROR,
                R.string.target_error_message,
                null,
                DesignR.color.message_error,
                R.drawable.ic_target_error
            )
        )
    }

    private fun dismissErrorMessage() {
        messageQueue?.dismissMessage("target_error")
    }

    override fun handleLocalEvent(event: TargetEditorEvent) {
        when (event) {
            is OpenListOptionsEvent -> ListOptionsDialogFragment.newInstance(
                screen = event.screen,
                source = event.source,
                listOptions = event.listOptions
            ).showNow(childFragmentManager, null)

            // The listener is cast to a nullable TargetEditorListener, so this event and the other
            // listener events are dropped when no listener is attached.
            CloseEvent -> (listener as TargetEditorListener?)?.onClose()
            is UpdateEvent -> (listener as TargetEditorListener?)?.onTargetUpdated(
                position = event.position,
                count = event.count,
                price = event.price,
                market = event.market,
                elementList = event.elementList
            )

            is PriceEvent -> (listener as TargetEditorListener?)?.onPriceSelected(
                listFromModels = event.listFromModels,
                itemId = event.itemId
            )

            is LabelEvent -> (listener as TargetEditorListener?)?.onLabelSelected(
                itemId = event.itemId,
                label = event.label
            )

            is RestoreEvent -> (listener as TargetEditorListener?)?.onTargetRestored(elementList = event.elementList)
            is NavigateEvent -> findNavigator().navigateBack()
            is ShowToastEvent -> showToast(
                requireContext(),
                binding.targetEditorRootLayout,
                getString(R.string.target_editor_toast),
                false
            )

            is FocusRootEvent -> {
                // Hiding the keyboard and moving focus to the root takes focus off any field being
                // edited in the list.
                hideKeyboard()
                binding.targetEditorRootLayout.requestFocus()
            }

            is DismissErrorEvent -> dismissErrorMessage()
            is ShowErrorEvent -> showErrorMessage()
            // showNow commits the dialog to the child fragment manager at once, without tag, as do
            // the other dialogs here.
            OpenConfirmationEvent ->
                PriceConfirmationDialogFragment.instance(
                    confirmationScreenType = PriceConfirmationScreenType.TARGET
                ).showNow(childFragmentManager, null)

            OpenExitConfirmEvent ->
                ExitConfirmFragment.instance().showNow(
                    childFragmentManager,
                    null
                )
        }
    }

    /**
     * Builds the fragment with its four arguments; the Target is stored as its toTargetState()
     * form under the key the view model reads.
     */
    companion object Factory {

        fun create(
            titleTextState: TextState,
            target: Target,
            type: NewTargetEditorScreenType,
            appraiseTargetDetails: AppraiseTargetDetails,
        ): NewTargetEditorFragment = NewTargetEditorFragment().apply {
            arguments = bundleOf(
                "arg_screen_title" to titleTextState,
                "arg_target_state" to target.toTargetState(),
                "arg_target_screen_type" to type,
                "arg_appraise_target_details" to appraiseTargetDetails
            )
        }
    }
}
