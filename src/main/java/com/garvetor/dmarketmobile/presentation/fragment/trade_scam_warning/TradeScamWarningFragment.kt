/*
 * Shows at most one of four scam-warning panels, chosen by the view model's state, and forwards
 * each button tap to the matching view model call. Listeners are wired in onViewCreated after the
 * superclass call. renderState animates each panel switch through updateVisibility. Events from
 * the view model either pop the back stack, open the FAQ categories with a category id, or cancel
 * a posted notification.
 */
package com.garvetor.dmarketmobile.presentation.fragment.trade_scam_warning

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.garvetor.dmarketmobile.databinding.FragmentTradeScamWarningBinding
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.NavHostFragment
import notifications.AsyncHandler
import notifications.CacheResultFailure
import notifications.CancelNotifications
import notifications.FilterScreen
import notifications.ItemsRestrictionType
import notifications.NotificationsViewModel
import notifications.OpenFilterEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.ActionIds
import app.resources3.LayoutIds
import app.transfer.state.FeedEvent
import app.util.navigateFragmentDestination
import by.kirich1409.viewbindingdelegate.viewBinding

internal class TradeScamWarningFragment : ViewModelFragment<ItemsRestrictionType, AsyncHandler>(LayoutIds.FRAGMENT_TRADE_SCAM_WARNING, ActionIds.TRADE_SCAM_WARNING) {

  /**
   * Resolved through Koin on first access; every click handler below delegates to it.
   */
  override val viewModel: NotificationsViewModel by viewModel()

  /**
   * Binds to the fragment's existing view through requireView, so it may only be used while that
   * view exists, as in onViewCreated and renderState.
   */
  private val binding by viewBinding { fragment: Fragment ->
    FragmentTradeScamWarningBinding.bind(fragment.requireView())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      actionBar.imageButtonView.setOnClickListener(::onCloseClicked)

      tradeDeclinedView.acceptButton.setOnClickListener(::onTradeDeclinedReport)
      tradeDeclinedView.declineButton.setOnClickListener(::onTradeDeclinedDetails)

      // Forwards every toggle with the new checked value, including toggles made in code, since
      // CompoundButton fires this listener for those too.
      userDeclinedView.reportedCheckBox.setOnCheckedChangeListener { v, isChecked -> onReportedCheckChanged(v, isChecked) }
      userDeclinedView.reportButton.setOnClickListener(::onUserDeclinedReport)
      userDeclinedView.dismissButton.setOnClickListener(::onUserDeclinedDismiss)

      // The secondary button reports and the primary button goes back.
      scambotDeclinedView.secondaryButton.setOnClickListener(::onScambotReportClicked)
      scambotDeclinedView.primaryButton.setOnClickListener(::onScambotBackClicked)

      userAcceptedScamView.okButton.setOnClickListener(::onTradeDeclinedDismiss)
    }
  }

  override fun handleEvent(screenEvent: AsyncHandler) {
    when (screenEvent) {
      // Leaves this screen by moving up one level in the navigation graph.
      CacheResultFailure -> NavHostFragment.findNavController(this).navigateUp()
      is OpenFilterEvent -> navigateFragmentDestination(
          TradeScamWarningDirections.actionToFaqCategories(screenEvent.categoryId))
      CancelNotifications -> {
        // Skipped when the fragment has no context. Otherwise it cancels the notification whose id
        // is the identity of the Steam transfer cancelled feed event.
        context?.let {
          NotificationManagerCompat.from(it)
              .cancel(FeedEvent.SteamTransferCancelled.identity())
        }
      }
    }
  }

  override fun renderState(
      oldScreenState: ItemsRestrictionType?,
      newScreenState: ItemsRestrictionType
  ) {
    with(binding) {
      // Must run before the visibility changes so that they are captured and animated.
      TransitionManager.beginDelayedTransition(root)
      // Only the new state is used, so every render recomputes all four panels.
      updateVisibility(newScreenState.screenState)
    }
  }

  private fun onCloseClicked(view: View) {
    viewModel.close()
  }

  private fun onTradeDeclinedReport(view: View) {
    viewModel.tradeDeclinedReport()
  }

  private fun onTradeDeclinedDetails(view: View) {
    viewModel.tradeDeclinedDetails()
  }

  private fun onReportedCheckChanged(view: CompoundButton,
      isChecked: Boolean) {
    viewModel.reportedChanged(isChecked)
  }

  private fun onTradeDeclinedDismiss(view: View) {
    viewModel.dismiss()
  }

  private fun onUserDeclinedReport(view: View) {
    viewModel.userDeclinedReport()
  }

  private fun onUserDeclinedDismiss(view: View) {
    viewModel.dismiss()
  }

  private fun onScambotBackClicked(view: View) {
    viewModel.scambotBack()
  }

  private fun onScambotReportClicked(view: View) {
    viewModel.scambotReport()
  }

  /**
   * For example, USER_DECLINED_TRADE shows only userDeclinedView, and a value matching none of the
   * four leaves every panel hidden.
   */
  private fun updateVisibility(screenState: FilterScreen) = with(binding) {
    tradeDeclinedView.root.isVisible = screenState == FilterScreen.TRADE_DECLINED_ON_STEAM
    userDeclinedView.root.isVisible = screenState == FilterScreen.USER_DECLINED_TRADE
    scambotDeclinedView.root.isVisible = screenState == FilterScreen.SCAMBOT_DECLINED_TRADE
    userAcceptedScamView.root.isVisible = screenState == FilterScreen.USER_ACCOUNT_COMPROMISED
  }
}
