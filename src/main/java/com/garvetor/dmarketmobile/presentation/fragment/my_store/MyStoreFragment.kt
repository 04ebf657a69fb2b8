package com.garvetor.dmarketmobile.presentation.fragment.my_store

import app.resources3.ColorResources
import componentscope.getScope
import extensions.navigateFragmentDestination
import extensions.setTextState
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import delegates.createLazy
import app.mvi2.ViewModelFragment
import app.mystore.GameSelected
import mystore.HideErrorSnackbar
import mystore.MyStoreEvent
import app.mystore.MyStoreViewModel
import app.mystore.MyStoreViewState
import mystore.NavigateBack
import mystore.ShowErrorSnackbar
import mystore.ShowNextScreen
import mystore.ShowToast
import navhost.findNavController
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import balance.BalanceView
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import snackbar.SnackbarHost
import toasts.showToast
import viewbinding.fragmentViewBinding
import viewmodelresolver.resolveViewModel

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager

import com.garvetor.dmarketmobile.databinding.FragmentMyStoreBinding
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterScreenType
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment

import kotlin.LazyThreadSafetyMode

/**
 * View model events drive navigation, snackbars and toasts, and renderState reapplies the full
 * state on every call.
 */
internal class MyStoreFragment :
    ViewModelFragment<MyStoreViewState, MyStoreEvent>(
        layoutId = LayoutIds.fragment_my_store,
        destinationId = ResourceIds.myStoreFragment
    ), BalanceView {

    // Resolved against this fragment's own view model store within its DI scope
    private val viewModel: MyStoreViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            MyStoreViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getScope(),
            parameters = null
        )
    }
    private val binding by fragmentViewBinding { fragment: Fragment ->
        FragmentMyStoreBinding.bind(fragment.requireView())
    }
    override fun getOwnViewModelStore() = viewModel
    /**
     * Resolved once from the scope and then read on every render through isP2pTradingEnabled.
     */
    private val featureFlags: FeatureToggleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getScope().get(FeatureToggleManager::class, null, null)
    }
    /**
     * Found by searching parent components and may be null. In that case showing and hiding the
     * snackbar both do nothing.
     */
    private val snackbarHost by createLazy { findParent(SnackbarHost::class) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Every fragment result goes to the view model with its destination id, so the view model can
     * tell the sources apart.
     */
    override fun onResult(destination: Int, result: Bundle) {
        getOwnViewModelStore().onGameResult(destination, result)
    }

    private fun setupViews() {
        with(binding) {
            actionBar.imageButtonView.setOnClickListener {
                getOwnViewModelStore().onButtonClicked()
            }
            actionButton.setOnClickListener {
                getOwnViewModelStore().onOpenItemList()
            }
            enabledSwitch.setOnClickListener {
                // By the time the click listener runs, the switch has already toggled itself, so
                // the view model receives the new checked value.
                getOwnViewModelStore().loadOffers(enabledSwitch.isChecked)
            }
            profileCard.setOnClickListener {
                getOwnViewModelStore().onSelectGame()
            }
            primaryButton.setOnClickListener {
                getOwnViewModelStore().onCopyLink()
            }
            secondaryButton.setOnClickListener {
                getOwnViewModelStore().onOpenExchangeOffers()
            }
        }
    }

    /**
     * Show and hide use the same SNACKBAR_REQUEST_ID, so HideErrorSnackbar removes only this error
     * snackbar.
     */
    private fun showErrorSnackbar() {
        snackbarHost?.showSnackbar(
            data = SnackbarData(
                id = SNACKBAR_REQUEST_ID,
                messageType = MessageType.ERROR,
                messageResId = StringIds.my_store_error_message,
                messageFormatArgs = null,
                backgroundColorResId = ColorResources.my_store_error_background,
                iconResId = DrawableRes.my_store_error_icon
            )
        )
    }

    private fun dismissSnackbar() {
        snackbarHost?.hideSnackbar(key = SNACKBAR_REQUEST_ID)
    }

    override fun handleEvent(event: MyStoreEvent) {
        when (event) {
            is GameSelected -> {
                navigateFragmentDestination(
                    MyStoreFragmentDirections.toGameFilter(
                        gravity = SolteDorDialogFragment.Gravity.BOTTOM,
                        filterHolderType = FilterHolderType.USER_OFFER_ITEMS,
                        initialScreenType = GameFilterScreenType.GameScreen(event.game)
                    )
                )
            }

            is ShowNextScreen -> navigateFragmentDestination(MyStoreFragmentDirections.toNextScreen(event.argument))

            NavigateBack -> findNavController().popBackStack()

            ShowErrorSnackbar -> showErrorSnackbar()

            ShowToast -> {
                requireContext().showToast(
                    view = binding.root,
                    message = getString(StringIds.my_store_toast_message),
                    isSuccess = false
                )
            }

            HideErrorSnackbar -> dismissSnackbar()
        }
    }

    override fun renderState(
        oldState: MyStoreViewState?,
        newState: MyStoreViewState
    ) {
        with(binding) {
            TransitionManager.a(root)
            loadingView.isVisible = newState.isProgressEnabled
            sellersNameValueTextView.setTextState(newState.displayNameTextState)
            with(enabledSwitch) {
                // Clickable and focusable follow the same flag, so a locked switch can be neither
                // tapped nor reached by focus.
                isClickable = newState.isPublicStoreClickable
                isFocusable = newState.isPublicStoreClickable
                // Reset from state on every render, so the switch shows the view model's value
                // rather than the last tap.
                isChecked = newState.isPublicStoreEnabled
            }
            enabledPublicStoreViewsGroup.isVisible = newState.isPublicStoreEnabled
            // Taken from the feature flag at render time, not from state, so a flag change shows
            // on the next render.
            f2fLayout.isVisible = isP2pTradingEnabled
            // A null image id leaves the previously set banner in place.
            newState.gameImageResId?.let(bannerImage::setImageResource)
            descriptionText.setText(newState.gameTitle)
            hintText.setText(newState.dmLink)
            valueText.setText(newState.p2pLink)
        }
    }

    private val isP2pTradingEnabled: Boolean
        get() = featureFlags.isEnabled(FeatureToggle.P2P_TRADING)

    companion object {
        // One key shared by showErrorSnackbar and dismissSnackbar. Changing it in only one place
        // would stop the dismiss from matching the snackbar.
        private const val SNACKBAR_REQUEST_ID = "my_store_snackbar_id_error"
    }
}
