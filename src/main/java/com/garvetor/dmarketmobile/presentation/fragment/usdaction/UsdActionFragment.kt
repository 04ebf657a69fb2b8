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
import androidx.transition.b_2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentUsdActionBinding
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import delegates.lazyUnsafe
import nav.destinations.EmailInput
import nav.destinations.KycScreenDestination
import nav.destinations.NavCommand
import events.NavigateBack
import events.OpenFilterEvent
import events.OpenVerification
import nav.destinations.PaymentFlowPrimary
import nav.destinations.PaymentFlowSecondary
import nav.destinations.PaymentFlowTertiary
import events.ShowKycStateError
import events.ShowSoftBanDialog
import nav.destinations.UsdActionDestination
import events.UsdActionFragmentArgs
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import popup.TextSource
import app.ui3.ElevationAnimator
import app.ui3.SpacingItemDecoration
import ui.animateVisibility
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import ui.showMessagePopup
import ui.showSoftBanDialog
import util.isNotNull
import util.isNull
import util.navigateIfCurrentDestinationMatches
import util.setTextState

class UsdActionFragment : ViewModelFragment<UsdActionViewState, NavCommand>(R.layout.fragment_usd_action),
    FavoriteSelectionListener {

    /**
     * The view model is created with the action type from the navigation arguments. It is resolved
     * lazily, so args is read on first access.
     */
    override val presenter: UsdActionViewModel by viewModel { parametersOf(args.actionType) }
    private val args by navArgs<UsdActionFragmentArgs>()
    private val binding by viewBinding(FragmentUsdActionBinding::bind)
    /**
     * The tracker comes from a parent listener and may be null. In that case the KYC error is not
     * tracked.
     */
    private val analytics by lazyUnsafe { findParentListener(AnalyticsTracker::class) }

    /**
     * This is nullable, so calls on it do nothing until the adapter is set in onViewCreated.
     */
    private val methodAdapter
        get() = binding.usdActionMethodRecyclerView.adapter as? UsdActionAdapter

    private lateinit var headerElevationHelper: ElevationAnimator

    /**
     * Each destination is opened only through navigateIfCurrentDestinationMatches with
     * usdActionFragment as the expected destination.
     */
    override fun handleEvent(event: NavCommand) {
        when (event) {
            is NavigateBack -> findNavController().popBackStack()
            is ShowKycStateError -> trackKycStateError()
            is UsdActionDestination -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActionFragmentDirections.actionToKycType(event.kycType)
            )
            is KycScreenDestination -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActionFragmentDirections.actionToKycScreen(event.screenType, event.kycType)
            )
            is PaymentFlowPrimary -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActionFragmentDirections.actionToPaymentFlowPrimary(
                    event.flowName,
                    event.paymentType,
                    event.paymentMethod,
                    event.amount
                )
            )
            is PaymentFlowSecondary -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActionFragmentDirections.actionToPaymentFlowSecondary(
                    event.flowName,
                    event.paymentType,
                    event.paymentMethod,
                    event.amount
                )
            )
            is PaymentFlowTertiary -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActionFragmentDirections.actionToPaymentFlowTertiary(
                    event.flowName,
                    event.paymentType,
                    event.paymentMethod,
                    event.amount
                )
            )
            is OpenFilterEvent -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActionFragmentDirections.actionToEmail(EmailScreenType.ADD_EMAIL)
            )
            is EmailInput -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActionFragmentDirections.actionToEmailVerification(EmailVerificationScreenType.ADD_EMAIL, event.email)
            )

            is OpenVerification -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.usdActionFragment,
                UsdActionFragmentDirections.actionToVerification(false)
            )
            // ShowSoftBanDialog is matched by value, not by type, so it is a single instance.
            ShowSoftBanDialog -> showSoftBanDialog()
        }
    }

    override fun renderState(oldState: UsdActionViewState?, newState: UsdActionViewState) {
        with(binding) {
            methodTitle.setText(newState.emptyMethodListTextResourceId)
            feeTitle.setText(newState.errorMethodListTextResourceId)
            usdActionActionBarView.setActionBarText(newState.paymentCountry, isResumed)
            usdActionActionBarView.setBalance(newState.balance)

            animateVisibility(isResumed, usdActionLoadingView, newState.isLoadingShown)

            // Animate the layout only when one of the tracked views is about to change its visibility
            if (usdActionSelectLabelTextView.isVisible != newState.selectLabelResourceId.isNotNull() ||
                usdActionMethodListEmptyLayout.isVisible !=
                (newState.elementList?.isEmpty() == true && !newState.isLoadingShown) ||
                usdActionMethodListErrorLayout.isVisible !=
                (newState.elementList.isNull() && !newState.isLoadingShown) ||
                usdActionMethodRecyclerView.isVisible != (newState.elementList?.isNotEmpty() == true)
            ) {
                // This must run before the visibility assignments below so the transition records
                // the old layout and animates to the new one. It is scoped to footerLayout.
                TransitionManager.beginDelayedTransition(
                    binding.footerLayout,
                    b_2()
                        .H(binding.usdActionLoadingView, true)
                        .H(binding.usdActionMethodRecyclerView, true)
                        .H(binding.usdActionMethodListEmptyLayout, true)
                        .H(binding.usdActionMethodListErrorLayout, true)
                        .D(binding.usdActionActionBarView, true)
                        .D(binding.usdActionKycPassportControlTextView, true)
                        .D(binding.usdActionKycAddressVerificationTextView, true)
                        .D(binding.usdActionMethodRecyclerView, true)
                )
            }

            binding.usdActionKycPassportControlTextView.setTextState(newState.kycIdentityStatusTextViewState)
            binding.usdActionKycAddressVerificationTextView.setTextState(newState.kycAddressStatusTextViewState)

            val selectLabel = newState.selectLabelResourceId?.also {
                binding.usdActionSelectLabelTextView.setText(it)
                binding.usdActionSelectLabelTextView.isVisible = true
            }

            // A null resource id hides the label, so a label from an earlier state never lingers.
            if (selectLabel == null) {
                binding.usdActionSelectLabelTextView.isVisible = false
            }

            val showError: Boolean
            val showEmpty: Boolean
            val showList: Boolean
            val showShimmer: Boolean
            // Branch order matters. Unavailable deposit on a non-withdraw screen wins over a null
            // or empty list, and the adapter keeps whatever list it last had. While loading, every
            // case falls to the last branch.
            when {
                !newState.isLoadingShown && !newState.isDepositAvailable && !newState.isWithdraw -> {
                    showEmpty = false
                    showList = false
                    showError = false
                    showShimmer = true
                }
                // A null list, once loading has finished, means loading failed. The adapter is
                // cleared so old rows do not stay behind the error layout.
                !newState.isLoadingShown && newState.elementList == null -> {
                    methodAdapter?.submitList(emptyList())
                    showEmpty = false
                    showList = false
                    showShimmer = false
                    showError = true
                }
                // A non-null empty list after loading shows the empty layout instead of the error
                // layout.
                !newState.isLoadingShown && newState.elementList?.isEmpty() == true -> {
                    methodAdapter?.submitList(newState.elementList)
                    showList = false
                    showShimmer = false
                    showError = false
                    showEmpty = true
                }
                else -> {
                    // This is reached while loading or with a non-empty list. A null list during
                    // loading is shown as an empty list.
                    methodAdapter?.submitList(newState.elementList ?: listOf())
                    showEmpty = false
                    showShimmer = false
                    showError = false
                    showList = true
                }
            }

            // The list and unavailable views pass false where the empty and error layouts pass
            // isResumed.
            animateVisibility(false, usdActionMethodRecyclerView, showList)
            animateVisibility(isResumed, usdActionMethodListEmptyLayout, showEmpty)
            // showShimmer drives the unavailable-deposit view, not a shimmer placeholder.
            animateVisibility(false, usdActionDepositAreUnavailable, showShimmer)
            animateVisibility(isResumed, usdActionMethodListErrorLayout, showError)
        }
    }

    /**
     * Only the retry action of the KYC state error dialog is handled. Other dialogs and actions
     * are ignored.
     */
    override fun onDialogActionClicked(id: String, actionId: String) {
        when (id) {
            KYC_STATE_ERROR_TAG -> when (actionId) {
                KYC_STATE_ERROR_TAG_RETRY -> presenter.onKycRetryClicked()
            }
        }
    }

    override fun onDialogDismissed(id: String) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // canScrollVertically(-1) is true once the list has scrolled away from its top. This is
        // the signal for raising the header above the list.
        headerElevationHelper = ElevationAnimator(
            viewLifecycleOwner.lifecycle,
            binding.usdActionSelectLabelTextView
        ) { binding.usdActionMethodRecyclerView.canScrollVertically(-1) }
        with(binding.usdActionMethodRecyclerView) {
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.usd_action_method_spacing),
                    this
                )
            )
            adapter = UsdActionAdapter().apply { setOnItemClickListener { presenter.onPaymentMethodClicked(it) } }
            // Elevation is rechecked on every scroll, because the scroll position alone decides
            // it.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    headerElevationHelper.updateElevation()
                }
            })
        }

        with(binding) {
            usdActionActionBarView.imageButtonView.setOnClickListener { presenter.onCloseClicked() }
            usdActionActionBarView.setupActionBarTextSwitcher { presenter.onBannerClicked() }
            submitButton.setOnClickListener { presenter.onRefreshRequested() }
            methodButton.setOnClickListener { presenter.onBackClicked() }
            // The divider opens the passport-control info popup below itself without an arrow.
            balanceDivider.setOnClickListener {
                requireContext().showMessagePopup(
                    it,
                    TextSource.StringRes(R.string.usd_action_kyc_passport_control_info),
                    Gravity.BOTTOM,
                    showArrow = false
                )
            }
            // The divider opens the address-verification info popup below itself without an arrow.
            headerDivider.setOnClickListener {
                requireContext().showMessagePopup(
                    it,
                    TextSource.StringRes(R.string.usd_action_kyc_address_verification_info),
                    Gravity.BOTTOM,
                    showArrow = false
                )
            }
        }
    }

    private fun trackKycStateError() {
        analytics?.retry(KYC_STATE_ERROR_TAG)
    }

    companion object {
        /**
         * This tag is used both for the analytics retry event and for matching dialog callbacks in
         * onDialogActionClicked.
         */
        private const val KYC_STATE_ERROR_TAG = "usd_action_kyc_state_error"
        private const val KYC_STATE_ERROR_TAG_RETRY = "retry"
    }
}
