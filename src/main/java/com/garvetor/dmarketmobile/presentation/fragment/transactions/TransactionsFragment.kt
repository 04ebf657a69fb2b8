/*
 * Hosts a tabbed pager of transaction screens and reacts to one-off TransactionsViewModel events,
 * either through the hosting TransactionsPresenter when embedded or by navigating on its own
 * otherwise. Page changes and toolbar clicks are passed into the view model, and renderState only
 * shows or hides the action button. Two flags passed as arguments to newInstance decide embedding
 * and extra bottom padding. When resolveViewModel yields an ExchangeView, onViewCreated registers
 * a listener on it that passes ScreenDestination events to the view model, and onDestroyView
 * removes that listener.
 */
package com.garvetor.dmarketmobile.presentation.fragment.transactions

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garvetor.dmarketmobile.R
import app.SignInNavDirections
import androidx.core.os.bundleOf
import com.garvetor.dmarketmobile.databinding.FragmentTransactionsBinding
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import app.resources3.SpacingDimens
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import history.HistoryFragment
import app.home.ExchangeView
import app.home.ScreenDestination
import app.mvi2.ViewModelScreen
import app.mvi2.resolveViewModel
import app.util.navigateFragmentDestination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import p2p.transactions.P2pTransactionsView
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import transactions.Back
import transactions.CloseFilterScreen
import transactions.CloseFilteredScreen
import transactions.CloseScreens
import transactions.OpenFaq
import transactions.OpenFilterEvent
import transactions.OpenHistory
import transactions.OpenRoot
import transactions.OpenSignIn
import transactions.OpenSteamTradeSettings
import transactions.OpenWebKyc
import transactions.ScrollToScreen
import transactions.SignInRequest
import transactions.TransactionsEvent
import transactions.TransactionsPagerAdapter
import transactions.TransactionsPresenter
import transactions.TransactionsState
import transactions.TransactionsViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import balance.BalanceView
import kotlin.reflect.KClass

/**
 * History, verification & transactions screen
 */
class TransactionsFragment : ViewModelScreen<TransactionsState, TransactionsEvent>(R.layout.fragment_transactions, R.id.transactionsFragment, true),
    BalanceView {

    // region injected vars

    private val featureFlags: FeatureToggleManager by inject()

    // endregion

    // region view vars

    private val binding: FragmentTransactionsBinding by viewBinding(
        FragmentTransactionsBinding::bind
    )

    // endregion

    // region calculated vars

    private val isP2pTradingEnabled: Boolean
        get() = featureFlags.isEnabled(FeatureToggle.P2P_TRADING)
    /**
     * Nullable: when this is null, the listener is never added or removed, and CloseScreens does
     * nothing in embedded mode.
     */
    private val pagerViewModel: ExchangeView? by lazy { resolveViewModel(ExchangeView::class) as ExchangeView? }
    /**
     * Lazy so the very same listener object is added in onViewCreated and removed in
     * onDestroyView; creating a new object each time would leave the first one registered.
     */
    private val viewStateListener by lazy { createViewStateListener() }
    /**
     * requireArguments throws if the fragment was built without a bundle; a missing key reads as
     * false.
     */
    private val isEmbedded by lazy { requireArguments().getBoolean("isEmbeddedScreen") }
    private val isBottomPaddingEnabled by lazy {
        requireArguments().getBoolean("isBottomNavigationPaddingEnabled")
    }
    /**
     * Resolved once per fragment instance and added on top of the padding the layout already has.
     */
    private val bottomNavPadding by lazy {
        resources.getDimensionPixelSize(SpacingDimens.bottomNavigationPadding)
    }

    /**
     * Null until setupPager installs the adapter, or if the pager holds another adapter type;
     * callers use safe calls, so events such as ScrollToScreen are dropped in that case.
     */
    private val pagerAdapter: TransactionsPagerAdapter?
        get() = binding.viewPager.adapter as? TransactionsPagerAdapter

    // endregion

    private fun createViewStateListener(): ExchangeView.ActionListener = object : ExchangeView.ActionListener {
        // ScreenDestination events from the ExchangeView go straight to the view model.
        override fun onAction(event: ScreenDestination) {
            viewModel.onViewStateEvent(event)
        }
    }

    // region override vars

    override val viewModel: TransactionsViewModel by viewModel()

    // endregion

    // region presenter vars

    override val navigatorClass: KClass<*> = TransactionsPresenter::class

    // endregion

    // region overridden funs

    override fun handleEvent(it: TransactionsEvent) {
        // The embedded flag picks the handler: embedded hands navigation to the presenter, while
        // standalone uses this fragment's own navigation directions.
        if (isEmbedded) {
            handleFilteredEvent(it)
        } else {
            handleNavigationEvent(it)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not shift
     * when it toggles.
     */
    override fun renderState(oldState: TransactionsState?, newState: TransactionsState) {
        val actionButton = binding.actionBar.actionButtonView
        if (newState.isActionVisible) {
            actionButton.visibility = View.VISIBLE
        } else {
            actionButton.visibility = View.INVISIBLE
        }
    }

    /**
     * Results from other destinations are passed on unchanged, tagged with the destination id.
     */
    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onResult(destination, result)
    }

    // endregion

    // region own funs

    // Embedded screen: navigation is delegated to the hosting presenter
    private fun handleFilteredEvent(it: TransactionsEvent) {
        // The navigator is cast to a nullable TransactionsPresenter, so each presenter call is
        // skipped when no navigator is set. Back does nothing here, and CloseScreens clears the
        // ExchangeView items instead.
        when (it) {
            is ScrollToScreen -> pagerAdapter?.screens?.indexOf(it.screen)?.let { index ->
                binding.viewPager.setCurrentItem(index, it.smooth)
            }

            is Back -> Unit

            is OpenHistory -> (navigator as TransactionsPresenter?)?.openHistory(it.event)
            is OpenFaq -> (navigator as TransactionsPresenter?)?.openFaq(it.url)
            is SignInRequest -> (navigator as TransactionsPresenter?)?.onSignRequested(
                ExternalLoginScreenType.SignIn(SignInProvider.STEAM, it.signInFlow)
            )
            is OpenSteamTradeSettings -> (navigator as TransactionsPresenter?)?.openRalvaVia(
                it.params
            )
            is OpenSignIn -> (navigator as TransactionsPresenter?)?.onSignInClicked()
            is OpenRoot -> (navigator as TransactionsPresenter?)?.onRootOpen()

            is CloseFilteredScreen -> pagerAdapter?.whenFragmentReady(
                binding.viewPager.currentItem,
                ::closeScreen
            )

            is CloseFilterScreen -> pagerAdapter?.whenFragmentReady(
                TransactionsScreen.P2P_TRANSACTIONS.ordinal,
                ::closeFilterDialog
            )

            is CloseScreens -> pagerViewModel?.clearItems()

            is OpenWebKyc -> (navigator as TransactionsPresenter?)?.openWebKyc(it.kycType)
            // Matched by equality, not by `is`, so OpenFilterEvent is a single object.
            OpenFilterEvent -> (navigator as TransactionsPresenter?)?.onFilterOpen()
        }
    }

    /**
     * Acts only when the current page fragment is a HistoryFragment; any other page is left alone.
     */
    private fun closeScreen(it: Fragment) {
        (it as? HistoryFragment)?.hideFilter()
    }

    /**
     * Called on the page at P2P_TRANSACTIONS.ordinal (1), and only when that fragment is a
     * P2pTransactionsView.
     */
    private fun closeFilterDialog(it: Fragment) {
        (it as? P2pTransactionsView)?.hideFilterDialog()
    }

    /**
     * Standalone routing: Back pops this fragment's navigation back stack, OpenRoot uses the
     * sign-in graph's directions, and CloseScreens is ignored.
     */
    private fun handleNavigationEvent(it: TransactionsEvent) {
        when (it) {
            is ScrollToScreen -> pagerAdapter?.screens?.indexOf(it.screen)?.let { index ->
                binding.viewPager.setCurrentItem(index, it.smooth)
            }

            is Back -> findNavController(this).popBackStack()
            is OpenHistory -> navigateFragmentDestination(
                TransactionsNavDirections.toHistoryEvent(it.event)
            )

            is OpenFaq -> navigateFragmentDestination(TransactionsNavDirections.toFaq(it.url))
            is OpenSteamTradeSettings -> navigateFragmentDestination(
                TransactionsNavDirections.toRalvaVia(it.params)
            )
            is OpenRoot -> navigateFragmentDestination(SignInNavDirections.toRoot())
            is OpenWebKyc -> navigateFragmentDestination(
                TransactionsNavDirections.toWebKyc(it.kycType)
            )
            is SignInRequest -> navigateFragmentDestination(
                TransactionsNavDirections.toExternalLogin(
                    ExternalLoginScreenType.SignIn(SignInProvider.STEAM, it.signInFlow)
                )
            )
            is OpenSignIn -> navigateFragmentDestination(TransactionsNavDirections.toSignIn())

            is CloseFilteredScreen -> pagerAdapter?.whenFragmentReady(
                binding.viewPager.currentItem,
                ::closeScreen
            )

            is CloseFilterScreen -> pagerAdapter?.whenFragmentReady(
                TransactionsScreen.P2P_TRANSACTIONS.ordinal,
                ::closeFilterDialog
            )

            is CloseScreens -> Unit

            OpenFilterEvent -> navigateFragmentDestination(TransactionsNavDirections.toFilter())
        }
    }

    /**
     * The back button is hidden when embedded, but its click listener is still set.
     */
    private fun setupToolbar() {
        binding.actionBar.run {
            imageButtonView.run {
                visibility = if (isEmbedded) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                setOnClickListener { viewModel.onBackClicked() }
            }
            actionButtonView.run {
                setOnClickListener { viewModel.onActionClick() }
            }
        }
    }

    /**
     * The page listener maps a position to a screen through the adapter's screens list and returns
     * early when there is no adapter.
     */
    private fun setupPager() {
        binding.viewPager.run {
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val newScreen = pagerAdapter?.screens?.get(position) ?: return
                    viewModel.changeScreen(newScreen)
                }
            })
            // The P2P flag is read from the feature toggles once, here, when the adapter is built.
            adapter = TransactionsPagerAdapter(
                childFragmentManager,
                requireContext(),
                isP2pTradingEnabled
            )
            // Linked after the adapter is set, so the tabs are built from that adapter's pages.
            binding.actionBar.titleTabLayout.setupWithViewPager(binding.viewPager)
        }
    }

    // endregion

    // region life cycle

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the exact listener added in onViewCreated.
        pagerViewModel?.removeListener(viewStateListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the toolbar and pager are set up.
        pagerViewModel?.addListener(viewStateListener)
        if (isBottomPaddingEnabled) {
            // For example, with 16px of existing bottom padding and a 56px bottomNavPadding, the
            // new bottom padding is 72px.
            view.updatePadding(bottom = view.paddingBottom + bottomNavPadding)
        }
        setupToolbar()
        setupPager()
    }

    // endregion

    companion object {
        /**
         * Stores both flags under the keys that the lazy isEmbedded and isBottomPaddingEnabled
         * fields read back.
         */
        fun newInstance(
            isBottomNavigationPadding: Boolean,
            isEmbeddedScreen: Boolean
        ): TransactionsFragment {
            return TransactionsFragment().apply {
                arguments = bundleOf(
                    "isBottomNavigationPaddingEnabled" to isBottomNavigationPadding,
                    "isEmbeddedScreen" to isEmbeddedScreen,
                )
            }
        }
    }
}
