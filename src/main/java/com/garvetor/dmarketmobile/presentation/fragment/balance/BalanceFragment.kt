/*
 * Shows the balance screen: a locked pager of balance pages under tabs, an action bar with the
 * payment country and the balance, and navigation driven by view-model events. User input goes out
 * as calls on ownViewModelStore for support, top-up, page changes and fragment results. The base
 * class feeds states back to renderState and one-off events to handleEvent. Every event except
 * Loading leaves the screen, either through the nav controller or through the resolved navigator,
 * using directions built by BalanceNavActions.
 */
package com.garvetor.dmarketmobile.presentation.fragment.balance

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.garvetor.dmarketmobile.R
import app.balance.BaseViewState as BalanceEvent
import app.balance.BalancePagerAdapter
import app.balance.BalanceViewModel
import app.balance.BalanceViewState
import app.balance.Cancelled
import app.balance.Dismissed
import app.balance.Empty
import app.balance.Failure
import app.balance.Loading
import app.balance.Retry
import app.balance.Success
import by.kirich1409.viewbindingdelegate.viewBinding
import balance.BalanceNavigator
import balance.BalanceView
import com.garvetor.dmarketmobile.databinding.FragmentBalanceBinding
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.findNavController
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches

internal class BalanceFragment :
    ViewModelFragment<BalanceViewState, BalanceEvent>(R.layout.fragment_balance),
    BalanceView {

    override val ownViewModelStore: BalanceViewModel by viewModel()

    private val binding: FragmentBalanceBinding by viewBinding(FragmentBalanceBinding::bind)

    /**
     * Resolved on first read and then cached for the fragment's lifetime. A null result is cached
     * too, so navigateToScreen keeps falling back to popBackStack.
     */
    private val navigatorDelegate = lazy {
        resolveViewModel(BalanceNavigator::class) as BalanceNavigator?
    }

    private val navigator: BalanceNavigator?
        get() = navigatorDelegate.value

    override fun handleEvent(event: BalanceEvent) {
        // Each navigating branch names R.id.fragment_balance as the expected current destination.
        // Empty opens the USD action screen in Deposit mode, Dismissed opens it in Withdraw mode,
        // and Retry opens the payment-country picker with states mode off.
        when (event) {
            is Loading -> hideKeyboard()
            is Failure -> navigateToScreen(event.message)
            is Retry -> findNavController().navigateIfCurrentDestinationMatches(
                currentId = R.id.fragment_balance,
                BalanceNavActions.createPaymentCountryAction(isStatesModeEnabled = false)
            )
            is Cancelled ->
                findNavController().navigateIfCurrentDestinationMatches(
                    currentId = R.id.fragment_balance,
                    BalanceNavActions.createDefaultAction()
                )
            is Empty -> findNavController().navigateIfCurrentDestinationMatches(
                currentId = R.id.fragment_balance,
                BalanceNavActions.createUsdAction(UsdActionScreenType.Deposit(null, "deposit funds flow"))
            )
            is Dismissed -> findNavController().navigateIfCurrentDestinationMatches(
                currentId = R.id.fragment_balance,
                BalanceNavActions.createUsdAction(UsdActionScreenType.Withdraw("withdraw funds flow"))
            )
            is Success -> findNavController().navigateIfCurrentDestinationMatches(
                currentId = R.id.fragment_balance,
                directions = BalanceNavActions.createCloseAction()
            )
        }
    }

    override fun renderState(oldState: BalanceViewState?, newState: BalanceViewState) {
        with(binding) {
            // oldState is ignored, so the country text and the balance are set again on every
            // state.
            actionBar.setActionBarText(newState.paymentCountry, isResumed)
            actionBar.setBalance(newState.balance)
        }
    }

    private fun navigateToScreen(goToScreen: String?) {
        // Copied to a local because a property with a custom getter cannot be smart-cast after the
        // null check. For example, a Failure whose message is null, or one with no navigator, pops
        // the back stack. A non-null message with a navigator is passed to it under the key
        // go_to_screen.
        val navigator = this.navigator
        if (goToScreen != null && navigator != null) {
            navigator.navigate(
                R.id.fragment_balance,
                bundleOf("go_to_screen" to goToScreen)
            )
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onResult(destination: Int, result: Bundle) {
        ownViewModelStore.onFragmentResult(destination, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            actionBar.setupActionBarTextSwitcher { ownViewModelStore.onSupportClicked() }
            actionBar.imageButtonView.setOnClickListener { ownViewModelStore.onTopUpClicked() }
            viewPager.setLocked(true)
            // Tabs are built from the adapter, so it must be set before setupWithViewPager. The
            // adapter uses childFragmentManager, so its pages belong to this fragment.
            viewPager.adapter = BalancePagerAdapter(childFragmentManager)
            tabLayout.setupWithViewPager(viewPager)
            viewPager.addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    // Runs on each page change, including tab taps, so switching pages re-requests
                    // the balance.
                    override fun onPageSelected(i: Int) {
                        ownViewModelStore.refreshBalance()
                    }
                }
            )
        }
    }
}
