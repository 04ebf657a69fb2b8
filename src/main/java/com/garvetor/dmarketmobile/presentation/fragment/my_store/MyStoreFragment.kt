/*
 * Drives the user's store screen. Taps and switch changes go to MyStoreViewModel, which answers
 * with one-shot events and full view states. Events either navigate (to the game filter dialog, to
 * username edit, or back) or show and hide feedback. The error snackbar is shown and hidden
 * through one shared id on a nullable host. renderState redraws the whole screen from each state,
 * while the P2P store section is gated by a feature flag read at render time. Results from other
 * destinations pass straight to the view model.
 */
package com.garvetor.dmarketmobile.presentation.fragment.my_store

import app.resources3.ColorResources
import app.util.navigateFragmentDestination
import app.util.TextBinder
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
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
import androidx.navigation.fragment.findNavController
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import balance.BalanceView
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.analytics.events.AnalyticsTracker
import app.mvi2.resolveViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.showToast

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

internal class MyStoreFragment :
    ViewModelFragment<MyStoreViewState, MyStoreEvent>(
        layoutId = LayoutIds.fragment_my_store,
        destinationId = ResourceIds.myStoreFragment
    ), BalanceView {

    // Resolved against this fragment's own view model store within its DI scope
    override val viewModel: MyStoreViewModel by viewModel()
    private val binding by viewBinding { fragment: Fragment ->
        FragmentMyStoreBinding.bind(fragment.requireView())
    }
    override val ownViewModelStore: MyStoreViewModel get() = viewModel
    private val featureFlags: FeatureToggleManager by inject()
    /**
     * The cast accepts null, and the ?. calls below then skip both showing and hiding the
     * snackbar.
     */
    private val snackbarHost by lazy { resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Hands the destination id and result bundle to the view model unchanged; any reading of the
     * bundle happens there.
     */
    override fun onResult(destination: Int, result: Bundle) {
        ownViewModelStore.onGameResult(destination, result)
    }

    private fun setupViews() {
        with(binding) {
            actionBar.imageButtonView.setOnClickListener {
                ownViewModelStore.onButtonClicked()
            }
            actionButton.setOnClickListener {
                ownViewModelStore.onOpenItemList()
            }
            enabledSwitch.setOnClickListener {
                // Sends the checked value read inside the click. renderState later overwrites
                // isChecked from state, so the view model's answer is what stays on screen.
                ownViewModelStore.loadOffers(enabledSwitch.isChecked)
            }
            profileCard.setOnClickListener {
                ownViewModelStore.onSelectGame()
            }
            primaryButton.setOnClickListener {
                ownViewModelStore.onCopyLink()
            }
            secondaryButton.setOnClickListener {
                ownViewModelStore.onOpenExchangeOffers()
            }
        }
    }

    /**
     * Keyed by SNACKBAR_REQUEST_ID, so dismissSnackbar hides this exact snackbar.
     */
    private fun showErrorSnackbar() {
        snackbarHost?.showSnackbar(
            SnackbarData(
                id = SNACKBAR_REQUEST_ID,
                type = MessageType.ERROR,
                messageResourceId = StringIds.my_store_error_message,
                messageSpans = null,
                iconBackgroundResourceId = ColorResources.my_store_error_background,
                iconResourceId = DrawableRes.my_store_error_icon
            )
        )
    }

    private fun dismissSnackbar() {
        snackbarHost?.hideSnackbar(SNACKBAR_REQUEST_ID)
    }

    override fun handleEvent(event: MyStoreEvent) {
        when (event) {
            is GameSelected -> {
                // Opens the game filter as a bottom dialog for user offer items, seeded with the
                // game carried by the event.
                navigateFragmentDestination(
                    MyStoreDirections.actionToGameFilterDialog(
                        dialogGravity = SolteDorDialogFragment.Gravity.BOTTOM,
                        filterHolderType = FilterHolderType.USER_OFFER_ITEMS,
                        screenType = GameFilterScreenType.GameScreen(event.initialGame)
                    )
                )
            }

            is ShowNextScreen -> navigateFragmentDestination(MyStoreDirections.actionToUsernameEdit(event.argument))

            // This event and the ones below are matched by equality rather than by is checks, as
            // single values.
            NavigateBack -> findNavController().popBackStack()

            ShowErrorSnackbar -> showErrorSnackbar()

            ShowToast -> {
                // Anchored on the root view; false gives the short duration, as the named isLong
                // argument shows in the same helper elsewhere.
                requireContext().showToast(
                    binding.root,
                    getString(StringIds.my_store_toast_message),
                    false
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
            // Started before any view changes, so the visibility and text changes in this render
            // animate together.
            TransitionManager.beginDelayedTransition(root)
            loadingView.isVisible = newState.isProgressEnabled
            TextBinder.setTextState(nameText, newState.displayNameTextState)
            with(enabledSwitch) {
                // Clickable and focusable follow one flag, so a locked switch ignores touch and
                // focus. Its checked look and optionsGroup still follow isPublicStoreEnabled.
                isClickable = newState.isPublicStoreClickable
                isFocusable = newState.isPublicStoreClickable
                isChecked = newState.isPublicStoreEnabled
            }
            optionsGroup.isVisible = newState.isPublicStoreEnabled
            // Driven by the P2P_TRADING toggle rather than by state, so a flag change appears only
            // on the next render.
            storeLayout.isVisible = isP2pTradingEnabled
            // Only a non-null id sets the banner; a null id leaves the previous image in place.
            newState.gameImageResId?.let(bannerImage::setImageResource)
            descriptionText.setText(newState.gameTitle)
            hintText.setText(newState.dmLink)
            valueText.setText(newState.p2pLink)
        }
    }

    private val isP2pTradingEnabled: Boolean
        get() = featureFlags.isEnabled(FeatureToggle.P2P_TRADING)

    companion object {
        private const val SNACKBAR_REQUEST_ID = "my_store_snackbar_id_error"
    }
}
