/*
 * Drives the purchase screen: a grid of the items being bought, a draggable bottom sheet with the
 * price breakdown, and a group of action buttons. The presenter's BuyViewState reaches the view
 * through onStateTransition and renderState, which diff a few parts against the previous state and
 * rewrite the rest. One-shot PaymentDestination events become navigation, error snackbars, popups
 * or a Google Pay request. For Google Pay, the presenter emits a payment-data task, handleEvent
 * hands the finished task to the activity-result launcher, and the result returns to the presenter
 * through onPaymentResult. The action-group binding is cached per view, and the bottom sheet's
 * padding and peek height are measured only after layout.
 */
package com.garvetor.dmarketmobile.presentation.fragment.buy

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.garvetor.dmarketmobile.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentBuyBinding
import com.garvetor.dmarketmobile.databinding.LayoutBuyActionGroupBinding
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.market.P2POnboardingMarketScreenType
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import com.garvetor.dmarketmobile.presentation.view.LoadingView
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.contract.ApiTaskResult
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garvetor.dmarketmobile.R as CommonR
import com.garvetor.dmarketmobile.R as DesignR
import app.util.navigateFragmentDestination
import app.util.setDisplayedChildSafely
import extensions.findListener
import extensions.setText
import app.itemview.ItemAdapter
import app.itemview.ItemElement
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import app.mvi2.ViewModelFragment
import balance.BalanceNavigator
import balance.BalanceView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.navigation.payment.BuyFragmentArgs
import app.navigation.payment.NavigateToHelp
import app.navigation.payment.NavigateToKycScreen
import app.navigation.payment.NavigateToPaymentMethods
import app.navigation.payment.NavigateToScreen
import app.navigation.payment.PaymentConfirmDestination
import app.navigation.payment.PaymentDataTaskDestination
import app.navigation.payment.PaymentDestination
import app.navigation.payment.PaymentFlowStartDestination
import app.navigation.payment.ShowError
import app.navigation.payment.ShowLoading
import app.navigation.payment.ShowSteamSettingsPrompt
import app.navigation.payment.RalvaViaDestination
import app.navigation.payment.UserDeliveryViewState
import items.DeliveryRatePopup
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.filter.label.TextState
import app.ui3.SpacingItemDecoration
import ui.animateVisibility
import app.ui3.calculateGridCellWidthFromResource
import app.ui3.showMessagePopup
import ui.showPopup
import com.garvetor.dmarketmobile.R as UiKitR

/**
 * Acts as the MVI view for BuyPresenter and also implements BalanceView and
 * FavoriteSelectionListener, whose callbacks are handled below.
 */
internal class BuyFragment :
    ViewModelFragment<BuyViewState, PaymentDestination>(R.layout.fragment_buy, R.id.buyFragment),
    BalanceView, FavoriteSelectionListener {

    /**
     * Supplies itemSelectionType and source, which become the Koin parameters of the presenter
     * below; they are read when the presenter is first resolved.
     */
    private val args by navArgs<BuyFragmentArgs>()
    private val binding by viewBinding(FragmentBuyBinding::bind)
    /**
     * Cached binding for the action-button group. It is created on demand by getActionGroupBinding
     * and nulled in onDestroyView, so a recreated view binds its own buttons and not the destroyed
     * ones.
     */
    private var actionGroupBindingField: LayoutBuyActionGroupBinding? = null
    override val viewModel: BuyPresenter by viewModel { parametersOf(args.itemSelectionType, args.source) }
    private val presenter: BuyPresenter get() = viewModel
    /**
     * The animated arrows are built once per fragment on first use;
     * AnimatedVectorDrawableCompat.create returns a nullable drawable, which updateExpandIcon
     * handles with a safe call.
     */
    private val collapseIcon by lazy(LazyThreadSafetyMode.NONE) {
        AnimatedVectorDrawableCompat.create(
            requireContext(),
            R.drawable.avd_arrow_collapse
        )
    }
    private val expandIcon by lazy(LazyThreadSafetyMode.NONE) {
        AnimatedVectorDrawableCompat.create(
            requireContext(),
            R.drawable.avd_arrow_expand
        )
    }
    /**
     * Used only with topPadding to set the list's bottom padding in onViewCreated.
     */
    private val bottomSpacing: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.buy_items_bottom_padding)
    }
    /**
     * Base top padding of the list; renderState adds the footer's height to it while a message is
     * shown.
     */
    private val topPadding: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(
            R.dimen.buy_items_top_padding
        )
    }
    /**
     * Nullable: when no BalanceNavigator is found, navigateToScreen falls back to popping the back
     * stack.
     */
    private val navigator: BalanceNavigator? by lazy(LazyThreadSafetyMode.NONE) {
        findListener(BalanceNavigator::class)
    }
    /**
     * Shows and hides the error snackbar; when it is null, both calls are skipped by the safe
     * call.
     */
    private val snackbarPresenter: AnalyticsTracker? by lazy(LazyThreadSafetyMode.NONE) {
        findListener(AnalyticsTracker::class)
    }

    /**
     * Column count for the GridLayoutManager built in onViewCreated.
     */
    private val spanCount: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getInteger(R.integer.buy_items_span_count)
    }
    /**
     * Used only to show the delivery-rate popup for UserDeliveryViewState events.
     */
    private val googlePayHelper: DeliveryRatePopup by lazy(LazyThreadSafetyMode.NONE) {
        DeliveryRatePopup(requireContext())
    }
    /**
     * Needs binding.recyclerView, so it must first be read after the view exists, as in
     * onViewCreated; being lazy, the value is computed once per fragment instance and kept if the
     * view is recreated.
     */
    private val columnCount: Int by lazy(LazyThreadSafetyMode.NONE) {
        calculateGridCellWidthFromResource(requireActivity(), binding.recyclerView)
    }
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; each result is forwarded to the presenter.
     */
    private val activityResultLauncher =
        registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) {
            onPaymentResult(it)
        }

    /**
     * Left empty: actions and dismissals reported through these callbacks have no effect on this
     * screen.
     */
    override fun onAction(
        id: String,
        actionId: String
    ) {
    }

    override fun onDismiss(id: String) {
    }

    /**
     * Passes results from other destinations to the presenter together with the id of the
     * destination that sent them.
     */
    override fun onResult(destination: Int, result: Bundle) {
        presenter.onFragmentResult(destination, result)
    }

    /**
     * Passes the previous state along so renderState can skip parts that did not change.
     */
    override fun onStateTransition(oldState: BuyViewState?, newState: BuyViewState) {
        renderState(oldState, newState)
    }

    /**
     * Translates one-shot presenter events; most of them navigate through BuyActions directions,
     * and the rest show UI or start Google Pay.
     */
    override fun handleEvent(event: PaymentDestination) {
        when (event) {
            is NavigateToScreen -> {
                navigateToScreen(event.screen)
            }

            is NavigateToHelp -> {
                navigateFragmentDestination(BuyActions.toDefault())
            }

            is NavigateToKycScreen -> {
                navigateFragmentDestination(
                    BuyActions.toP2pMarketOnboarding(P2POnboardingMarketScreenType.BUY)
                )
            }

            // NavigateToPaymentMethods is matched as a single object (no "is") and opens the
            // terms-of-use agreement screen.
            NavigateToPaymentMethods -> {
                navigateFragmentDestination(
                    BuyActions.toMarkdownAgreement(MarkdownAgreementScreenType.TERMS_OF_USE)
                )
            }

            is PaymentConfirmDestination -> {
                // The event's timestamp field is what fills the amount argument of the transaction
                // screen.
                navigateFragmentDestination(
                    BuyActions.toPaymentTransaction(
                        flowName = event.flowName,
                        paymentType = event.paymentType,
                        amount = event.timestamp,
                        transaction = event.transaction,
                        paymentMethod = event.paymentMethod
                    )
                )
            }

            is PaymentDataTaskDestination -> {
                // Waits for the payment-data task to finish and then launches the
                // GetPaymentDataResult contract with it; the outcome comes back through
                // onPaymentResult.
                event.paymentDataTask.addOnCompleteListener {
                    activityResultLauncher.launch(it)
                }
            }

            is ShowError -> {
                // Error and loading events share the snackbar id "SNACKBAR_ID_ERROR", so a new
                // loading phase removes an error shown earlier.
                showErrorSnackbar()
            }

            is ShowLoading -> {
                dismissErrorSnackbar()
            }

            is ShowSteamSettingsPrompt -> {
                navigateFragmentDestination(
                    BuyActions.toExternalLogin(
                        ExternalLoginScreenType.Connect(SignInProvider.STEAM)
                    )
                )
            }

            is RalvaViaDestination -> {
                navigateFragmentDestination(
                    BuyActions.toRalvaVia(event.screenParams)
                )
            }

            is UserDeliveryViewState -> {
                // The popup is anchored to the avatar view carried by the event.
                googlePayHelper.showDeliveryRate(event.userAvatarView, event.userDeliveryRate, event.userDeliveryTime)
            }

            is PaymentFlowStartDestination -> {
                navigateFragmentDestination(
                    BuyActions.toUsdAction(
                        UsdActionScreenType.Deposit(
                            amount = event.timestamp,
                            flowName = event.flowName
                        )
                    )
                )
            }
        }
    }

    /**
     * Runs on every state change. Steps and buttons are applied only when they differ from
     * oldState, while texts, visibilities, padding and the list are rewritten each time.
     */
    override fun renderState(oldState: BuyViewState?, newState: BuyViewState): Unit = with(
        binding
    ) {
        actionBar.apply {
            setImageButtonViewVisibility(newState.isBackButtonVisible)
            setBalance(newState.balance)
        }

        // A null stepsViewState leaves the steps view as it was, and an unchanged one skips the
        // update.
        if (oldState?.stepsViewState != newState.stepsViewState && newState.stepsViewState != null) {
            updateSteps(oldState?.stepsViewState, newState.stepsViewState)
        }

        // An opaque background hides the content behind the loader, while a faded one leaves it
        // visible.
        loadingView.backgroundStyle =
            if (newState.isLoadingOpaque) {
                LoadingView.BackgroundStyle.OPAQUE
            } else {
                LoadingView.BackgroundStyle.FADED
            }

        animateVisibility(isResumed, loadingView, newState.isLoadingShown)

        // Animates, on the next layout pass, the visibility changes made below inside bottomPanel.
        TransitionManager.beginDelayedTransition(bottomPanel)
        val footer = binding.footerLayout

        if (newState.messageTextState != null) {
            footer.visibility = View.VISIBLE
        } else {
            footer.visibility = View.GONE
        }

        // Keeps the list clear of the footer. With no message the padding is topPadding alone;
        // otherwise it is footer height plus topPadding, e.g. 120 + 16 = 136 px. A footer that was
        // just made visible has no valid height yet, so the padding is set after its next layout.
        if (newState.messageTextState == null) {
            recyclerView.updatePadding(top = topPadding)
        } else if (footer.isLaidOut && !footer.isLayoutRequested) {
            recyclerView.updatePadding(top = footer.height + topPadding)
        } else {
            // A one-shot listener: it removes itself first so that later layouts of the footer do
            // not reapply the padding.
            footer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    v.removeOnLayoutChangeListener(this)
                    binding.recyclerView.updatePadding(top = footer.height + topPadding)
                }
            })
        }
        // Turning the message into a String drops any existing spans; the text is then parsed as
        // legacy-mode HTML so its links become spans handled by onSteamAccountLinkClicked.
        if (newState.messageTextState != null) {
            titleText.text = HtmlCompat.fromHtml(
                newState.messageTextState.toCharSequence(requireContext()).toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            )
        }

        val infoContent = this.infoContent
        binding.collapsedTitle.setText(newState.collapsedBuyInfoTitleTextViewState)
        binding.collapsedPriceValue.setText(newState.collapsedBuyInfoPriceTextViewState)
        binding.expandedSubtitle.setText(newState.priceTotalTextState)

        // The four views of the Steam market price row are shown or hidden together, based only on
        // globalTotalPriceTextState.
        if (newState.globalTotalPriceTextState != null) {
            infoContent.steamMarketPriceTotalTitle.isVisible = true
            infoContent.teamMarketPriceInfoImageView.isVisible = true
            infoContent.steamMarketPriceTotalValue.isVisible = true
            infoContent.steamMarketPriceDivider.isVisible = true
            infoContent.steamMarketPriceTotalValue.setText(newState.globalTotalPriceTextState)
        } else {
            infoContent.steamMarketPriceTotalTitle.isVisible = false
            infoContent.teamMarketPriceInfoImageView.isVisible = false
            infoContent.steamMarketPriceTotalValue.isVisible = false
            infoContent.steamMarketPriceDivider.isVisible = false
        }

        infoContent.dmTotalValue.setText(newState.highestDiscountTextState)
        // The discount icon, value and info button are shown as a group only when
        // itemsCountTextState is present.
        if (newState.itemsCountTextState != null) {
            infoContent.dmTotalDiscountIcon.isVisible = true
            infoContent.dmTotalDiscountValue.isVisible = true
            infoContent.dmTotalDiscountInfoImageView.isVisible = true
            infoContent.dmTotalDiscountValue.setText(newState.itemsCountTextState)
        } else {
            infoContent.dmTotalDiscountIcon.isVisible = false
            infoContent.dmTotalDiscountValue.isVisible = false
            infoContent.dmTotalDiscountInfoImageView.isVisible = false
        }

        infoContent.totalTitle.setText(newState.totalTitleTextState)
        infoContent.totalValue.setText(newState.totalValueTextState)
        // One optional string resource feeds the refill warning here and the success and error
        // messages below.
        infoContent.refillMessage.isVisible = newState.warningLabelMessageStringRes != null
        infoContent.refillMessage.setText(newState.warningLabelMessageStringRes)

        successContent.messageText.setText(newState.warningLabelMessageStringRes)
        errorContent.messageText.setText(newState.warningLabelMessageStringRes)

        // Compared by equality; on the first render oldState is null, so the buttons are always
        // set up once.
        if (oldState?.buttonsState != newState.buttonsState) {
            val buttons = getActionGroupBinding()
            // The refill button's tint and ripple come from colour resources in the state and are
            // rebuilt on each buttons change.
            val refillColor = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), newState.buttonsState.refillButtonState.backgroundColorRes)
            )
            buttons.primaryButton.apply {
                isVisible = newState.buttonsState.isPayButtonVisible
            }
            buttons.secondaryPayButton.apply {
                isVisible = newState.buttonsState.refillButtonState.isVisible
                backgroundTintList = refillColor
                setRippleColorResource(newState.buttonsState.refillButtonState.rippleColorRes)
                setText(newState.buttonsState.refillButtonState.titleTextState)
            }
            buttons.buyItemsGoToMyItemsButton.isVisible = newState.buttonsState.isGoToMyItemsButtonVisible
            buttons.buyItemsProceedToTransactionsButton.isVisible =
                newState.buttonsState.isProceedToTransactionsButtonVisible
            buttons.closeButton.isVisible = newState.buttonsState.isCloseButtonVisible
            buttons.progressIndicator.isVisible = newState.buttonsState.isProgressButtonVisible
            buttons.buyItemsProgressButton.isVisible = newState.buttonsState.isProgressButtonVisible

            // The Google Pay buttons are initialized only when the options first appear (null to
            // non-null); later changes to non-null options are not applied again.
            if (oldState?.buttonsState?.googlePayButtonOptions == null
                && newState.buttonsState.googlePayButtonOptions != null
            ) {
                buttons.googlePayButton.initialize(newState.buttonsState.googlePayButtonOptions)
                buttons.buyItemsGooglePayCompactButton.initialize(newState.buttonsState.googlePayButtonOptions)
            }
            buttons.googlePayButton.isVisible = newState.buttonsState.isPayWithGooglePayVisible
            buttons.buyItemsGooglePayCompactButton.isVisible =
                newState.buttonsState.isGooglePayFallbackVisible
            buttons.titleText.isVisible = newState.buttonsState.isGooglePayFeesVisible
            buttons.titleText.setText(newState.buttonsState.googlePayFeesTextState)
            buttons.subtitleText.isVisible = newState.buttonsState.isGooglePayMiniMirandaVisible
            buttons.subtitleText.setText(newState.buttonsState.googlePayMiniMirandaTextState)

            // Sizes the sheet around the action group. The bottom padding equals the group's
            // height, so sheet content is not covered, and peekHeight = group height + (overlay
            // height − expanded subtitle height), e.g. 200 + (140 − 40) = 300 px. Without a
            // finished layout these heights are stale, so the else branch waits for one.
            if (binding.actionGroupLayout.isLaidOut && !binding.actionGroupLayout.isLayoutRequested) {
                val contentHeight = binding.actionGroupLayout.measuredHeight
                val paddingDiff =
                    binding.overlay.measuredHeight - (binding.expandedSubtitle.measuredHeight)

                // Only the bottom padding changes; the other sides are passed their current
                // values.
                binding.bottomPanel.updatePadding(
                    top = binding.bottomPanel.paddingTop,
                    left = binding.bottomPanel.paddingLeft,
                    right = binding.bottomPanel.paddingRight,
                    bottom = contentHeight
                )
                // Posted so the peek height is applied after the current layout pass has finished.
                binding.bottomPanel.post {
                    BottomSheetBehavior.from(binding.bottomPanel).peekHeight =
                        contentHeight + paddingDiff
                }
            } else {
                // Runs the same measurement once, after the action group's next layout, then
                // detaches itself.
                binding.actionGroupLayout.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int,
                            right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
                            oldRight: Int, oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)

                            val contentHeight = binding.actionGroupLayout.measuredHeight
                            val paddingDiff =
                                binding.overlay.measuredHeight - (binding.expandedSubtitle.measuredHeight)

                            binding.bottomPanel.updatePadding(
                                top = binding.bottomPanel.paddingTop,
                                left = binding.bottomPanel.paddingLeft,
                                right = binding.bottomPanel.paddingRight,
                                bottom = contentHeight
                            )
                            binding.bottomPanel.post {
                                BottomSheetBehavior.from(binding.bottomPanel).peekHeight =
                                    contentHeight + paddingDiff
                            }
                        }
                    })
            }
        }
        // Shows the flipper child at buyInfoContentIndex. Only ItemElement entries of elementList
        // reach the adapter, and if the adapter is not an ItemAdapter nothing is submitted.
        flipper.setDisplayedChildSafely(newState.buyInfoContentIndex)
        (recyclerView.adapter as? ItemAdapter)
            ?.submitList(newState.elementList.filterIsInstance<ItemElement>())
    }

    /**
     * Hands the Google Pay task result, whether success, cancel or error, to the presenter.
     */
    private fun onPaymentResult(taskResult: ApiTaskResult<PaymentData>) {
        presenter.onGooglePayResult(taskResult)
    }

    /**
     * Link handler for the Google Pay subtitle text. Returning true consumes the click, and false
     * leaves the link to BetterLinkMovementMethod's default handling; e.g. a link "doc_TOU"
     * matches because the check ignores case.
     */
    private fun onTermsOfUseLinkClicked(view: TextView, link: String): Boolean {
        return if (link.contains(DOC_TOU_ANNOTATION, true)) {
            presenter.openRefillInfo()
            true
        } else {
            false
        }
    }

    /**
     * Link handler for the footer message: any link containing "steam_account", ignoring case,
     * opens help instead of being followed.
     */
    private fun onSteamAccountLinkClicked(view: TextView, link: String): Boolean {
        return if (link.contains("steam_account", true)) {
            presenter.openHelp()
            true
        } else {
            false
        }
    }

    /**
     * Both Google Pay buttons, the full one and the compact one, end in onInfoClicked.
     */
    private fun onSteamInfoClicked(view: View) {
        onInfoClicked()
    }

    private fun onInfoButtonClicked(view: View) {
        onInfoClicked()
    }

    /**
     * The close button and the action-bar back button both cancel through the same presenter call.
     */
    private fun onCloseClicked(view: View) {
        presenter.onCancelClicked()
    }

    /**
     * The proceed-to-transactions button starts with a KYC status check in the presenter instead
     * of navigating directly.
     */
    private fun onProceedToTransactionsClicked(view: View) {
        presenter.checkKycStatus()
    }

    private fun onRefillClicked(view: View) {
        presenter.onRefillClicked()
    }

    private fun onPayClicked(view: View) {
        presenter.onBuyClicked()
    }

    private fun onBackButtonClicked(view: View) {
        presenter.onCancelClicked()
    }

    /**
     * Starts the Google Pay flow with the merchant name taken from resources.
     */
    private fun onInfoClicked() {
        presenter.onGooglePayClicked(getString(CommonR.string.google_pay_merchant_name))
    }

    private fun onGoToMyItemsClicked(view: View) {
        presenter.openMyItems()
    }

    /**
     * Delegates to the balance navigator with a "go_to_screen" argument only when both a target
     * and a navigator exist; a null target or a missing navigator just closes this screen.
     */
    private fun navigateToScreen(goToScreen: String?) {
        if (goToScreen != null && navigator != null) {
            navigator!!.navigate(R.id.buyFragment, bundleOf("go_to_screen" to goToScreen))
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Step titles are reloaded only on first display or when the array resource changes, while the
     * completed count is applied on every call.
     */
    private fun updateSteps(oldState: BuyViewState.StepsViewState?, newState: BuyViewState.StepsViewState) {
        binding.stepsView.apply {
            if (oldState == null || oldState.titlesResId != newState.titlesResId) {
                setSteps(resources.getStringArray(newState.titlesResId))
            }
            setCompleted(newState.completedStepsCount)
        }
    }

    /**
     * The fixed id is what lets dismissErrorSnackbar remove this exact snackbar.
     */
    private fun showErrorSnackbar() {
        snackbarPresenter?.showSnackbar(
            SnackbarData(
                "SNACKBAR_ID_ERROR",
                MessageType.ERROR,
                messageResourceId = R.string.buy_items_error_message,
                iconBackgroundResourceId = DesignR.color.icon_error,
                iconResourceId = R.drawable.ic_error
            )
        )
    }

    private fun dismissErrorSnackbar() {
        snackbarPresenter?.hideSnackbar("SNACKBAR_ID_ERROR")
    }

    /**
     * The callback is tied to the fragment's lifecycle. A back press first collapses the sheet
     * from any state other than collapsed (expanded, dragging, settling), and only a press while
     * collapsed reaches the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val behaviour = BottomSheetBehavior.from(binding.bottomPanel)
            if (behaviour.state != BottomSheetBehavior.STATE_COLLAPSED) {
                behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                presenter.onBackPressed()
            }
        }
    }

    /**
     * Drops the cached binding so no references to the destroyed views remain.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        actionGroupBindingField = null
    }

    /**
     * Wires the list, the bottom sheet and every click handler once per view; the bottom sheet
     * must be set up before the view state is restored, where applySlideOffset reads its state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(
            binding
        ) {
            actionBar.imageButtonView.setOnClickListener {
                onBackButtonClicked(it)
            }

            // Bottom padding = topPadding + bottomSpacing, e.g. 16 + 96 = 112 px, so the last row
            // can scroll above the sheet.
            recyclerView.updatePadding(bottom = topPadding + bottomSpacing)
            recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    recyclerView.resources.getDimensionPixelSize(UiKitR.dimen.grid_spacing),
                    recyclerView
                )
            )

            val adapter = ItemAdapter(
                columnCount,
                false
            )

            // Only the fourth callback slot, the avatar loader, is provided; the other five are
            // null.
            adapter.setCallbacks(
                null,
                null,
                null,
                presenter::loadItemAvatar,
                null,
                null
            )
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
            setupBottomSheet()

            // First creation of the cached action-group binding for this view.
            val actionGroupBinding = getActionGroupBinding()

            actionGroupBinding.secondaryPayButton.setOnClickListener {
                onRefillClicked(it)
            }
            actionGroupBinding.primaryButton.setOnClickListener {
                onPayClicked(it)
            }
            actionGroupBinding.buyItemsGoToMyItemsButton.setOnClickListener {
                onGoToMyItemsClicked(it)
            }
            actionGroupBinding.buyItemsProceedToTransactionsButton.setOnClickListener {
                onProceedToTransactionsClicked(it)
            }
            actionGroupBinding.closeButton.setOnClickListener {
                onCloseClicked(it)
            }
            actionGroupBinding.googlePayButton.setOnClickListener {
                onSteamInfoClicked(it)
            }
            actionGroupBinding.buyItemsGooglePayCompactButton.setOnClickListener {
                onInfoButtonClicked(it)
            }

            // Link clicks in the subtitle text go to onTermsOfUseLinkClicked.
            actionGroupBinding.subtitleText.movementMethod = BetterLinkMovementMethod.newInstance()
                .also { movementMethod ->
                    movementMethod.setOnLinkClickListener { view, link ->
                            onTermsOfUseLinkClicked(view, link)
                        }
                }

            // Link clicks in the footer message go to onSteamAccountLinkClicked.
            binding.titleText.movementMethod = BetterLinkMovementMethod.newInstance()
                .also { movementMethod ->
                    movementMethod.setOnLinkClickListener { view, link ->
                            onSteamAccountLinkClicked(view, link)
                        }
                }
        }
    }

    /**
     * By now the sheet's saved state has been restored, so the fade is set to match it: fully
     * expanded gets offset 1, and every other state gets 0.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        BottomSheetBehavior.from(binding.bottomPanel).apply {
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                applySlideOffset(1f)
            } else {
                applySlideOffset(0f)
            }
        }
    }

    /**
     * The arrow animates only on the settled expanded and collapsed states, while onSlide
     * recomputes the fade on every drag frame. The arrow starts without animation in the collapsed
     * look.
     */
    private fun setupBottomSheet() {
        BottomSheetBehavior.from(binding.bottomPanel).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            updateExpandIcon(expanded = true, animated = true)
                        }

                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            updateExpandIcon(expanded = false, animated = true)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    applySlideOffset(slideOffset)
                }
            })
        }
        updateExpandIcon(expanded = false, animated = false)
        binding.overlay.setOnClickListener { toggleBottomSheet(it) }
        // Touching the separator collapses the sheet only while it is expanded, consuming the
        // touch; otherwise the touch passes on.
        binding.separator.setOnTouchListener { _, event -> collapseSheetOnTouch(event) }
        binding.infoContent.teamMarketPriceInfoImageView.setOnClickListener { showInfoPopup(it) }
        binding.infoContent.dmTotalDiscountInfoImageView.setOnClickListener { showActionPopup(it) }
    }

    /**
     * Collapsed goes to expanded, and any other state, including dragging or settling, goes to
     * collapsed.
     */
    private fun toggleBottomSheet(view: View) {
        val behavior = BottomSheetBehavior.from(binding.bottomPanel)
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun collapseSheetOnTouch(event: MotionEvent): Boolean {
        val behavior = BottomSheetBehavior.from(binding.bottomPanel)
        return if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            true
        } else {
            false
        }
    }

    /**
     * The width 225 is passed to setWidth as given; both info popups use it.
     */
    private fun showInfoPopup(view: View) {
        requireContext().showMessagePopup(
            anchorView = view,
            textState = TextState.StringRes(R.string.steam_market_price_info),
        ).apply {
            setWidth(225)
        }
    }

    private fun showActionPopup(view: View) {
        requireContext().showPopup(
            anchor = view,
            layoutRes = R.layout.popup_dm_total_discount_info,
            configure = {
                setWidth(225)
            }
        )
    }

    /**
     * Animated changes swap in the matching animated arrow and start it; if that drawable failed
     * to be created, no icon is set or started. Non-animated changes set the static arrow.
     */
    private fun updateExpandIcon(expanded: Boolean, animated: Boolean) {
        if (animated) {
            val drawable =
                if (expanded) expandIcon else collapseIcon
            binding.icon.setImageDrawable(drawable)
            drawable?.start()
        } else {
            binding.icon.setImageResource(
                if (expanded) R.drawable.ic_expand_arrow else R.drawable.ic_expand_arrow
            )
        }
    }

    /**
     * Binds lazily on first use in each view. requireNotNull cannot fail here, because the field
     * was just assigned if it was null.
     */
    private fun getActionGroupBinding(): LayoutBuyActionGroupBinding {
        if (actionGroupBindingField == null) {
            actionGroupBindingField = LayoutBuyActionGroupBinding.bind(binding.actionGroupLayout)
        }

        return requireNotNull(actionGroupBindingField)
    }

    /**
     * slideOffset runs from 0 (collapsed) to 1 (expanded). At 0.5 the separator's alpha is 0.15,
     * capped at 0.3 when expanded, the collapsed texts are 0.5 and the expanded texts are 0.5, so
     * the two title sets cross-fade.
     */
    private fun applySlideOffset(slideOffset: Float) {
        binding.separator.alpha = 0.3f * slideOffset
        binding.collapsedTitle.alpha = 1 - slideOffset
        binding.collapsedPriceValue.alpha = 1 - slideOffset
        binding.actionText.alpha = slideOffset
        binding.expandedSubtitle.alpha = slideOffset
    }

    companion object {

        /**
         * Compared with the link case-insensitively by onTermsOfUseLinkClicked.
         */
        private const val DOC_TOU_ANNOTATION = "tou"
    }
}
