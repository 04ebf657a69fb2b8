/*
 * Displays a list of payment methods for a USD action screen, drawing each UsdActionViewState from
 * UsdActionViewModel in renderState and carrying out its NavCommand events in handleEvent. The
 * view model is built with args.screenType from the navigation arguments. Button clicks, banner
 * taps, popup actions and list item clicks all go to the view model, which answers with new states
 * or commands. onViewCreated must run before rendering matters, because it installs the adapter,
 * the item spacing and the scroll listener that drives the header elevation.
 */
package com.garvetor.dmarketmobile.presentation.fragment.usdaction

import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentUsdActionBinding
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import extensions.findListener
import nav.destinations.AddEmailDestination
import nav.destinations.BackDestination
import nav.destinations.BannerDestination
import nav.destinations.BlockedDestination
import nav.destinations.EmailInput
import nav.destinations.KycScreenDestination
import nav.destinations.NavCommand
import nav.destinations.KycTypeDestination
import nav.destinations.LoadingDestination
import nav.destinations.PaymentFlowPrimary
import nav.destinations.PaymentFlowSecondary
import nav.destinations.PaymentFlowTertiary
import nav.destinations.UsdActionFragmentArgs
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.filter.label.TextState
import app.ui3.ElevationAnimator
import app.ui3.SpacingItemDecoration
import ui.animateVisibility
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.ui3.showMessagePopup
import ui.showSoftBanDialog
import app.util.navigateIfCurrentDestinationMatches
import app.util.setStringState

class UsdActionFragment : ViewModelFragment<UsdActionViewState, NavCommand>(R.layout.fragment_usd_action),
    FavoriteSelectionListener {

    /**
     * Koin receives args.screenType through parametersOf, so the navigation arguments are read
     * when the view model is first created.
     */
    override val viewModel: UsdActionViewModel by viewModel { parametersOf(args.screenType) }
    private val args by navArgs<UsdActionFragmentArgs>()
    private val binding by viewBinding(FragmentUsdActionBinding::bind)
    /**
     * findListener may return null, so every use goes through ?.; LazyThreadSafetyMode.NONE does
     * no locking, so this should only be read from one thread.
     */
    private val analytics by lazy(LazyThreadSafetyMode.NONE) { findListener(AnalyticsTracker::class) }

    /**
     * Evaluates to null if no adapter is set or it is another type, which turns the submitList
     * calls in renderState into no-ops.
     */
    private val methodAdapter
        get() = binding.itemsRecycler.adapter as? UsdActionAdapter

    /**
     * Set in onViewCreated; the recycler scroll listener calls it, so it must be assigned before
     * any scroll happens.
     */
    private lateinit var headerElevationHelper: ElevationAnimator

    /**
     * Every branch that opens another screen passes this screen's id R.id.usdActionFragment to
     * navigateIfCurrentDestinationMatches, together with the matching UsdActions direction built
     * from the event's fields.
     */
    override fun handleEvent(event: NavCommand) {
        when (event) {
            is BackDestination -> findNavController().popBackStack()
            is LoadingDestination -> trackKycStateError()
            is KycTypeDestination -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActions.toKycReview(event.kycType)
            )
            is KycScreenDestination -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActions.toKyc(event.screenType, event.kycType)
            )
            is PaymentFlowPrimary -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActions.toPaymentCardList(
                    event.flowName,
                    event.paymentType,
                    event.paymentMethod,
                    event.amount
                )
            )
            is PaymentFlowSecondary -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActions.toPaymentMethod(
                    event.flowName,
                    event.paymentType,
                    event.paymentMethod,
                    event.amount
                )
            )
            is PaymentFlowTertiary -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActions.toQiwiPseudoWidget(
                    event.flowName,
                    event.paymentType,
                    event.paymentMethod,
                    event.amount
                )
            )
            is AddEmailDestination -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActions.toEmail(EmailScreenType.ADD_EMAIL)
            )
            is EmailInput -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActions.toEmailVerification(EmailVerificationScreenType.ADD_EMAIL, event.email)
            )

            is BannerDestination -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActions.toPaymentCountry(false)
            )
            // BlockedDestination is matched by equality rather than with is, as a single object.
            BlockedDestination -> showSoftBanDialog()
        }
    }

    /**
     * oldState is not used; the transition check below compares the new state with the views'
     * current visibility instead.
     */
    override fun renderState(oldState: UsdActionViewState?, newState: UsdActionViewState) {
        with(binding) {
            methodTitle.setText(newState.emptyMethodListTextResourceId)
            feeTitle.setText(newState.errorMethodListTextResourceId)
            actionBar.setActionBarText(newState.paymentCountry, isResumed)
            actionBar.setBalance(newState.balance)

            // Passes isResumed in the first argument, as the action bar text call above also does.
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)

            // Animate the layout only when one of the tracked views is about to change its visibility
            if (footerTitle.isVisible != (newState.selectLabelResourceId != null) ||
                methodLayout.isVisible !=
                (newState.elementList?.isEmpty() == true && !newState.isLoadingShown) ||
                feeLayout.isVisible !=
                ((newState.elementList == null) && !newState.isLoadingShown) ||
                itemsRecycler.isVisible != (newState.elementList?.isNotEmpty() == true)
            ) {
                // Started before any visibility is changed further down, so those changes can be
                // animated inside footerLayout; the excluded views are not part of this
                // transition, and four of them have their visibility set through animateVisibility
                // below.
                TransitionManager.beginDelayedTransition(
                    binding.footerLayout,
                    AutoTransition()
                        .excludeTarget(binding.loadingView, true)
                        .excludeTarget(binding.itemsRecycler, true)
                        .excludeTarget(binding.methodLayout, true)
                        .excludeTarget(binding.feeLayout, true)
                        .excludeChildren(binding.actionBar, true)
                        .excludeChildren(binding.balanceValue, true)
                        .excludeChildren(binding.amountValue, true)
                        .excludeChildren(binding.itemsRecycler, true)
                )
            }

            // The identity status goes into balanceValue and the address status into amountValue.
            binding.balanceValue.setStringState(newState.kycIdentityStatusTextViewState)
            binding.amountValue.setStringState(newState.kycAddressStatusTextViewState)

            // A non-null label resource sets the footer title text and shows it; a null one hides
            // the title in the check that follows.
            val selectLabel = newState.selectLabelResourceId?.also {
                binding.footerTitle.setText(it)
                binding.footerTitle.isVisible = true
            }

            if (selectLabel == null) {
                binding.footerTitle.isVisible = false
            }

            // Declared without values so that each branch of the when below must assign all four
            // exactly once.
            val showError: Boolean
            val showEmpty: Boolean
            val showList: Boolean
            val showShimmer: Boolean
            // Branches are tried in order and the first match wins. Example: isLoadingShown false,
            // isDepositAvailable false and isWithdraw false picks the shimmer even if elementList
            // is null. If isLoadingShown is true, every earlier branch fails and the else branch
            // shows the list.
            when {
                !newState.isLoadingShown && !newState.isDepositAvailable && !newState.isWithdraw -> {
                    showEmpty = false
                    showList = false
                    showError = false
                    showShimmer = true
                }
                // A null list while not loading is the error case; the adapter is cleared so no
                // stale items remain behind the error layout.
                !newState.isLoadingShown && newState.elementList == null -> {
                    methodAdapter?.submitList(emptyList())
                    showEmpty = false
                    showList = false
                    showShimmer = false
                    showError = true
                }
                // A non-null empty list shows the empty-state layout and still submits that empty
                // list to the adapter.
                !newState.isLoadingShown && newState.elementList?.isEmpty() == true -> {
                    methodAdapter?.submitList(newState.elementList)
                    showList = false
                    showShimmer = false
                    showError = false
                    showEmpty = true
                }
                else -> {
                    // Reached while loading or with a non-empty list; a null list is replaced by
                    // an empty one so submitList always gets a value.
                    methodAdapter?.submitList(newState.elementList ?: listOf())
                    showEmpty = false
                    showShimmer = false
                    showError = false
                    showList = true
                }
            }

            // itemsRecycler and footerLayoutExtra always pass false as the first argument, while
            // methodLayout and feeLayout pass isResumed like loadingView.
            animateVisibility(false, itemsRecycler, showList)
            animateVisibility(isResumed, methodLayout, showEmpty)
            animateVisibility(false, footerLayoutExtra, showShimmer)
            animateVisibility(isResumed, feeLayout, showError)
        }
    }

    /**
     * Only the retry action of the popup tagged KYC_STATE_ERROR_TAG does anything; any other id or
     * action is ignored.
     */
    override fun onAction(id: String, actionId: String) {
        when (id) {
            KYC_STATE_ERROR_TAG -> when (actionId) {
                KYC_STATE_ERROR_TAG_RETRY -> viewModel.onKycRetryClicked()
            }
        }
    }

    /**
     * Dismissing a popup needs no handling here.
     */
    override fun onDismiss(id: String) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The predicate is true once the list is scrolled away from the top, since
        // canScrollVertically(-1) checks for room to scroll upward.
        headerElevationHelper = ElevationAnimator(
            viewLifecycleOwner.lifecycle,
            binding.footerTitle
        ) { binding.itemsRecycler.canScrollVertically(-1) }
        with(binding.itemsRecycler) {
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.usd_action_method_spacing),
                    this
                )
            )
            // A tapped item is passed straight to the view model, which decides which navigation
            // command to emit.
            adapter = UsdActionAdapter().apply { setOnItemClickListener { viewModel.onPaymentMethodClicked(it) } }
            // Each scroll step re-evaluates the elevation, so the header follows the list's
            // position at the top.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    headerElevationHelper.updateElevation()
                }
            })
        }

        with(binding) {
            actionBar.imageButtonView.setOnClickListener { viewModel.onCloseClicked() }
            actionBar.setupActionBarTextSwitcher { viewModel.onBannerClicked() }
            submitButton.setOnClickListener { viewModel.onRefreshRequested() }
            methodButton.setOnClickListener { viewModel.onBackClicked() }
            // balanceDivider and headerDivider each open an info popup anchored to the tapped view
            // with Gravity.BOTTOM, explaining passport control and address verification.
            balanceDivider.setOnClickListener {
                requireContext().showMessagePopup(
                    it,
                    TextState.StringRes(R.string.usd_action_kyc_passport_control_info),
                    Gravity.BOTTOM
                )
            }
            headerDivider.setOnClickListener {
                requireContext().showMessagePopup(
                    it,
                    TextState.StringRes(R.string.usd_action_kyc_address_verification_info),
                    Gravity.BOTTOM
                )
            }
        }
    }

    /**
     * Called on LoadingDestination; it calls hideSnackbar with the KYC error tag, and does nothing
     * when no AnalyticsTracker listener was found.
     */
    private fun trackKycStateError() {
        analytics?.hideSnackbar(KYC_STATE_ERROR_TAG)
    }

    companion object {
        /**
         * The same tag is passed to hideSnackbar and matched in onAction, so both refer to the
         * same popup id.
         */
        private const val KYC_STATE_ERROR_TAG = "usd_action_kyc_state_error"
        private const val KYC_STATE_ERROR_TAG_RETRY = "retry"
    }
}
