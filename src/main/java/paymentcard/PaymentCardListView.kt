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
import app.ui3.setActionBarText
import app.ui3.setupActionBarTextSwitcher
import app.util.DimensionUtils
import app.util.TextBinder
import app.util.applyToSubtree
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardListBinding
import com.garvetor.dmarketmobile.presentation.view.LoadingView

class PaymentCardListView(
    override val lifecycle: Lifecycle,
    private val binding: FragmentPaymentCardListBinding,
    private val router: CardNavigator,
) : ChannelView() {

    /**
     * The adapter is looked up each time it is used. It is null until setupViews assigns it, or if
     * a different adapter type is set.
     */
    private val paymentCardAdapter get() = binding.recyclerView.adapter as? PaymentCardListAdapter

    /**
     * Order matters here. Listeners and the adapter are in place before Init is sent. A state
     * rendered earlier would find no adapter, and its card list would be skipped.
     */
    init {
        setupViews()
        observeRouter()
        sendAction(PaymentFieldsAction.Init)
    }

    private fun observeRouter() {
        // A card removal reported by the router is sent back to the feature as an action, so the
        // list can update from it.
        router.listenForCardRemoval { paymentItem ->
            sendAction(PaymentFieldsAction.MapFieldAction(paymentItem))
        }
    }

    private fun setupViews() {
        with(binding.actionBar) {
            imageButtonView.setOnClickListener { sendAction(PaymentFieldsAction.Back) }
            setupActionBarTextSwitcher()
        }

        binding.button.setOnClickListener { sendAction(PaymentFieldsAction.AddCard) }

        binding.recyclerView.apply {
            // Adds 4 dp of spacing between rows on the vertical axis only.
            addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(4), stripVertical = true, stripHorizontal = false))
            // Both callbacks close any open items before sending their action, so a picked row
            // never leaves another row open.
            adapter = PaymentCardListAdapter(
                onPickItem = {
                    paymentCardAdapter?.closeOpenItems()
                    sendAction(PaymentFieldsAction.SelectFieldAction(it))
                },
                onPickCountryAction = {
                    paymentCardAdapter?.closeOpenItems()
                    sendAction(PaymentFieldsAction.SelectCountryAction(it))
                },
            )
        }
        // The empty state's button and the main button both send AddCard, so the two entry points
        // behave the same way.
        binding.emptyView.actionButton.setOnClickListener { sendAction(PaymentFieldsAction.AddCard) }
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
                router.navigateToEditField(event.paymentMethodItemFieldValue)
            }
            PaymentCardNavigation.NavigateBack -> router.popBackStack()
        }
    }

    override suspend fun renderState(state: PaymentCardListViewState) {
        with(binding) {
            // Action bar
            with(actionBar) {
                TextBinder.bindText(titleView, state.actionBarTitle)
                balance = state.userBalance
                setActionBarText(state.userPaymentCountry, isAnimationEnabled())
            }

            // An opaque loader hides the list behind it, while a faded one leaves the list partly
            // visible.
            loadingView.backgroundStyle = if (state.isLoadingOpaque) {
                LoadingView.BackgroundStyle.OPAQUE
            } else {
                LoadingView.BackgroundStyle.FADED
            }
            loadingView.applyToSubtree(isAnimationEnabled(), shown = state.isLoadingVisible)

            emptyView.root.applyToSubtree(isAnimationEnabled(), shown = state.isEmptyViewVisible)
            TextBinder.bindText(emptyView.emptyListTitleTextView, state.emptyListTitle)
            TextBinder.bindText(emptyView.emptyListMessageTextView, state.emptyListMessage)

            // The attention block is shown only when there is attention text to bind.
            attentionLayout.isVisible = state.attentionTextView != null
            TextBinder.bindText(attentionTextView, state.attentionTextView)

            // If no adapter is attached yet, this list is dropped until the next state arrives.
            paymentCardAdapter?.submitList(state.tokenizedCardsList)
        }
    }
}
