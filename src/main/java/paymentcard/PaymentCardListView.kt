/*
 * Android view layer of the payment card list. It turns button clicks, list item clicks and router
 * removal callbacks into PaymentFieldsAction values sent through action(). It draws each
 * PaymentCardListViewState in render and maps PaymentCardNavigation events to CardNavigator calls.
 * The init block wires the views first, then registers the router callback, and only then sends
 * Init. The list adapter is created once in setupViews and read back through a casting getter.
 */
package paymentcard

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.channel.ChannelView
import app.payment.ui.CardNavigator
import app.paymentcards.PaymentCardListAdapter
import app.paymentcards.model.PaymentCardListViewState
import app.paymentcards.model.PaymentCardNavigation
import app.paymentcards.model.PaymentFieldsAction
import app.ui3.SpacingItemDecoration
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.util.dp
import app.util.TextBinder
import ui.animateVisibility
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardListBinding
import com.garvetor.dmarketmobile.presentation.view.LoadingView

class PaymentCardListView(
    override val lifecycle: Lifecycle,
    private val binding: FragmentPaymentCardListBinding,
    private val router: CardNavigator,
) : ChannelView<PaymentFieldsAction, PaymentCardListViewState, PaymentCardNavigation>() {

    /**
     * The cast runs on every access and gives null if no adapter is set or it is another type, so
     * calls made through it are then silently skipped.
     */
    private val paymentCardAdapter get() = binding.recyclerView.adapter as? PaymentCardListAdapter

    init {
        setupViews()
        observeRouter()
        // Sent last, so any state or event it leads to finds the click listeners, adapter and
        // router callback already in place.
        action(PaymentFieldsAction.Init)
    }

    private fun observeRouter() {
        // Each removal the router reports is passed on as a MapFieldAction carrying the removed
        // item.
        router.listenForCardRemoval { paymentItem ->
            action(PaymentFieldsAction.MapFieldAction(paymentItem))
        }
    }

    private fun setupViews() {
        with(binding.actionBar) {
            imageButtonView.setOnClickListener { action(PaymentFieldsAction.Back) }
            setupActionBarTextSwitcher()
        }

        binding.button.setOnClickListener { action(PaymentFieldsAction.AddCard) }

        binding.recyclerView.apply {
            addItemDecoration(SpacingItemDecoration(4.dp, stripVertical = true))
            // Both item callbacks first close any open items in the adapter and then send their
            // action. A delete click is sent as SelectCountryAction.
            adapter = PaymentCardListAdapter(
                onItemClickListener = {
                    paymentCardAdapter?.closeOpenItems()
                    action(PaymentFieldsAction.SelectFieldAction(it))
                },
                onItemDeleteClickListener = {
                    paymentCardAdapter?.closeOpenItems()
                    action(PaymentFieldsAction.SelectCountryAction(it))
                },
            )
        }
        // The empty-state button sends the same AddCard action as the main button, so both lead to
        // the same handling.
        binding.emptyView.actionButton.setOnClickListener { action(PaymentFieldsAction.AddCard) }
    }

    override fun handleEvent(event: PaymentCardNavigation) {
        when (event) {
            is PaymentCardNavigation.NavigateToPaymentMethod -> {
                router.navigateToFieldValue(event.paymentMethodItemFieldValue)
            }
            PaymentCardNavigation.NavigateToPaymentCardAdd -> {
                router.navigateToTokenization()
            }
            is PaymentCardNavigation.NavigateToPaymentCardDelete -> {
                // A delete navigation event opens the router's edit-field screen with the event's
                // field value.
                router.navigateToEditField(event.paymentMethodItemFieldValue)
            }
            PaymentCardNavigation.NavigateBack -> router.popBackStack()
        }
    }

    override suspend fun render(state: PaymentCardListViewState) {
        with(binding) {
            // Action bar
            with(actionBar) {
                TextBinder.bindText(titleView, state.actionBarTitle)
                setBalance(state.userBalance)
                setActionBarText(state.userPaymentCountry, isResumed)
            }

            // The background style is set before visibility is animated, so the loading view shows
            // with the style of the current state.
            loadingView.backgroundStyle = if (state.isLoadingOpaque) {
                LoadingView.BackgroundStyle.OPAQUE
            } else {
                LoadingView.BackgroundStyle.FADED
            }
            animateVisibility(isResumed, loadingView, state.isLoadingVisible)

            animateVisibility(isResumed, emptyView.root, state.isEmptyViewVisible)
            TextBinder.bindText(emptyView.titleText, state.emptyListTitle)
            TextBinder.bindText(emptyView.messageText, state.emptyListMessage)

            // The container is shown only when the attention text is non-null, and the same value
            // is then bound to the message view.
            container.isVisible = state.attentionTextView != null
            TextBinder.bindText(messageView, state.attentionTextView)

            // The adapter receives the whole card list on every render; if the adapter is missing,
            // the list is dropped.
            paymentCardAdapter?.submitList(state.tokenizedCardsList)
        }
    }
}
