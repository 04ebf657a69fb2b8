/*
 * Shows the subscription offer for the MarketSubscription passed in the navigation arguments,
 * which also seeds the Koin-created view model. The base ViewModelFragment feeds view states into
 * renderState, which fills the layout, and one-off events into handleEvent. Events show or hide
 * the error snackbar, go back, open the next screen after a purchase, or open the refill screen
 * when the balance is insufficient. The subscribe button asks the view model to buy, while the
 * close button and every back press navigate up. The navigator and the snackbar tracker are looked
 * up lazily and may be null. In that case the snackbar calls are skipped and the post-purchase
 * navigation falls back to navigating up.
 */
package com.garvetor.dmarketmobile.presentation.fragment.subscription

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentSubscriptionBinding
import com.garvetor.dmarketmobile.model.MarketSubscription
import app.viewmodel2.BackPressHandler
import app.mvi2.ViewModelFragment
import balance.BalanceNavigator
import app.mvi2.resolveViewModel as findContract
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.DimenIds
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import subscriptionscreen.InsufficientBalance
import subscriptionscreen.SubscriptionErrorDismissed
import subscriptionscreen.SubscriptionErrorShown
import subscriptionscreen.SubscriptionEvent
import subscriptionscreen.SubscriptionFragmentArgs
import subscriptionscreen.SubscriptionNavigateBack
import subscriptionscreen.SubscriptionPurchased
import subscriptionscreen.SubscriptionViewModel
import subscriptionscreen.SubscriptionViewState
import ui.animateVisibility
import app.resources3.ColorResources
import app.util.navigateIfCurrentDestinationMatches
import app.util.setDrawables

/** Fragment that renders the subscription offer and routes its navigation events. */
class SubscriptionFragment :
    ViewModelFragment<SubscriptionViewState, SubscriptionEvent>(LayoutIds.fragmentSubscription),
    BackPressHandler {
    /**
     * Navigation arguments delegate. Its marketSubscription becomes the construction parameter of
     * the view model below.
     */
    private val stateViewModel by navArgs<SubscriptionFragmentArgs>()
    override val viewModel: SubscriptionViewModel by viewModel {
        parametersOf(stateViewModel.marketSubscription)
    }
    private val binding by viewBinding(FragmentSubscriptionBinding::bind)

    override val ownViewModelStore: Any get() = viewModel

    /**
     * Resolved on first use with no locking and cast to a nullable type, so a null lookup result
     * is allowed. Callers use safe calls and either skip the action or fall back.
     */
    private val navigator by lazy(LazyThreadSafetyMode.NONE) { findContract(BalanceNavigator::class) as BalanceNavigator? }
    private val snackbarController by lazy(LazyThreadSafetyMode.NONE) { findContract(AnalyticsTracker::class) as AnalyticsTracker? }
    /**
     * Pixel sizes read once from dimension resources, used only to size and offset the currency
     * icon in bindDiscountPrice.
     */
    private val imageWidthPx by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(DimenIds.subscriptionCurrencyIconWidth)
    }
    private val imageTopOffsetPx by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(DimenIds.subscriptionCurrencyIconTopOffset)
    }

    /**
     * The purchased and insufficient-balance events carry the subscription forward as the argument
     * of the next screen.
     */
    override fun handleEvent(event: SubscriptionEvent) {
        when (event) {
            is SubscriptionErrorShown -> showErrorSnackbar()
            is SubscriptionErrorDismissed -> dismissErrorSnackbar()
            is SubscriptionNavigateBack -> navigateBack()
            is SubscriptionPurchased -> navigateToSubscriptionDetails(event.subscription)
            is InsufficientBalance -> navigateToRefill(event.subscription)
        }
    }

    /**
     * oldState is ignored. Every call rebinds all views from newState, so the screen mirrors the
     * latest state regardless of what came before.
     */
    override fun renderState(
        oldState: SubscriptionViewState?,
        newState: SubscriptionViewState,
    ) {
        with(binding) {
            newState.actionBarTitleTextState.applyTo(actionBar.titleView)
            bindDiscountPrice(newState)
            bindPurchaseDetails(newState)
            newState.dayCount.applyTo(columnPeriod)
            newState.bonusTurnover.applyTo(columnTitle)
            newState.cashbackPercent.applyTo(columnSubtitle)
            // isResumed is passed along with the flag, so how the loading view changes visibility
            // depends on whether the fragment is currently resumed.
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
        }
    }

    private fun bindDiscountPrice(newState: SubscriptionViewState) {
        with(binding) {
            tvLabelDiscount.text = newState.discountPrice
            val priceCurrency = newState.priceCurrency

            // A null currency clears the drawable, so an icon set by an earlier state does not
            // stay on screen.
            if (priceCurrency != null) {
                // Example: a width of 48 px, an offset of 4 px and an intrinsic size of 32 x 16
                // give bounds 0, 4, 48, 28. Integer division rounds the height down, and a null
                // drawable from getDrawable passes through as null.
                val drawable =
                    ResourcesCompat
                        .getDrawable(tvLabelDiscount.resources, priceCurrency, null)
                        ?.apply {
                            // Scale to the configured width keeping the aspect ratio, shifted down by the top offset.
                            setBounds(
                                0,
                                imageTopOffsetPx,
                                imageWidthPx,
                                imageWidthPx * intrinsicHeight / intrinsicWidth + imageTopOffsetPx,
                            )
                        }
                tvLabelDiscount.setDrawables(drawable)
            } else {
                tvLabelDiscount.setDrawables(null)
            }
        }
    }

    private fun bindPurchaseDetails(newState: SubscriptionViewState) {
        with(binding) {
            // The price, separator, notice and auto-renew label are shown or hidden together. A
            // null price also clears the text, so no stale price remains while hidden.
            if (newState.price != null) {
                tvLabelSubscriptionPrice.text = newState.price
                tvLabelSubscriptionPrice.isVisible = true
                separator.isVisible = true
                textNotice.isVisible = true
                tvLabelAutoRenew.isVisible = true
            } else {
                tvLabelSubscriptionPrice.text = ""
                tvLabelSubscriptionPrice.isVisible = false
                separator.isVisible = false
                textNotice.isVisible = false
                tvLabelAutoRenew.isVisible = false
            }
        }
    }

    private fun dismissErrorSnackbar() {
        snackbarController?.hideSnackbar(ERROR_SNACKBAR_TAG)
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * The elvis fallback to navigateUp runs when navigator is null. The subscription goes into a
     * bundle under the same key the refill action uses.
     */
    private fun navigateToSubscriptionDetails(marketSubscription: MarketSubscription) {
        navigator?.navigate(
            ResourceIds.subscriptionFragment,
            bundleOf(
                "market_subscription" to marketSubscription,
            ),
        ) ?: findNavController().navigateUp()
    }

    private fun showErrorSnackbar() {
        // The fixed id lets dismissErrorSnackbar later hide this exact snackbar.
        snackbarController?.showSnackbar(
            SnackbarData(
                id = ERROR_SNACKBAR_TAG,
                type = MessageType.ERROR,
                messageResourceId = ResourceIds2.subscriptionPurchaseError,
                null,
                ColorResources.colorError,
                DrawableRes.icSnackbarError,
            ),
        )
    }

    /**
     * Always returns true, so every back press is consumed here and navigates back.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    private fun onSubscribeClicked(view: View) {
        viewModel.buySubscription()
    }

    private fun onCloseClicked(view: View) {
        navigateBack()
    }

    /**
     * The subscription screen id is passed as the destination expected to be current, so
     * navigation goes through the guarded helper rather than navigating unconditionally.
     */
    private fun navigateToRefill(subscription: MarketSubscription) {
        findNavController().navigateIfCurrentDestinationMatches(
            ResourceIds.subscriptionFragment,
            SubscriptionActions.create(subscription),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Close in the action bar goes back and the subscribe button starts the purchase, both
        // routed through the private handlers above.
        with(binding) {
            actionBar.imageButtonView.setOnClickListener(::onCloseClicked)
            btSubscribe.setOnClickListener { onSubscribeClicked(it) }
        }
    }

    companion object {
        /**
         * Shared id that pairs showing and hiding of the same error snackbar.
         */
        private const val ERROR_SNACKBAR_TAG = "error_subscription"
    }
}
