/*
 * Hosts a wallet login flow inside a child fragment container, driven by events from
 * DravoVanViewModel. Events either launch external activities, swap the child screen, or leave the
 * flow through the navigator or a back navigation. Screen swaps are posted to the main looper and
 * committed with the screen name as both the fragment tag and the back-stack name. A lifecycle
 * callback sends the tag of each resumed child back to the view model, so the view model's screen
 * state follows whatever is on top. State changes only redraw the steps view, and both back
 * actions are handed to the view model instead of popping fragments here.
 */
package com.garvetor.dmarketmobile.presentation.fragment.dravovan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import app.viewmodel2.BackPressHandler
import blockchain.connect.BlockchainConnectFragment
import blockchain.connect.BlockchainConnectScreen
import app.dravovan.DravoVanFragmentArgs
import app.dravovan.DravoVanState
import app.dravovan.DravoVanViewModel
import app.dravovan.ConnectAccountEvent
import app.dravovan.LoginEvent
import app.dravovan.MetaMaskConnectEvent
import app.dravovan.MetaMaskSignEvent
import app.dravovan.OpenScreenEvent
import app.dravovan.ScreenStateEvent
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentDravoVanBinding
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import fragmentnav.FragmentNavigationHelper
import app.mvi2.resolveViewModel
import app.resources3.ResourceIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import feature.processing.ProcessingFragment
import feature.processing.ProcessingType
import app.result.ResultFragment
import app.result.TradeResult
import balance.BalanceNavigator
import app.util.findChildFragment
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Implements BackPressHandler, so system back goes to the view model's retryLogin instead of
 * popping the child back stack.
 */
internal class DravoVanFragment : ViewModelFragment<ViewState, ViewEvent>(R.layout.fragment_dravo_van, R.id.dravoVanFragment, true), BackPressHandler {

    private val args by navArgs<DravoVanFragmentArgs>()

    override val viewModel: DravoVanViewModel by viewModel {
        // The view model is built with args.screenType, so the fragment's navigation arguments
        // must be set before viewModel is first read.
        parametersOf(args.screenType)
    }

    private val binding by viewBinding(FragmentDravoVanBinding::bind)

    /**
     * This is looked up on every read, so it gives the current child in the container, or null
     * while the container is empty.
     */
    private val screenFragment: Fragment?
        get() = findChildFragment(ResourceIds.dravoVanFragmentContainer)

    /**
     * This is resolved once and may be null. A null navigator makes connect-account and
     * open-screen events fall back to navigateBack.
     */
    private val navigator: BalanceNavigator? by lazy { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not recursive, so only direct children report here. Their tags are set by showScreen,
        // and a tag that is not a screen name becomes FAIL through fromValue.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                val tag = f.tag
                if (tag != null) {
                    ownViewModelStore.updateScreenState(DravoVanScreen.fromValue(tag))
                }
            }
        }, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.imageButtonView.setOnClickListener { onBackClick(it) }
    }

    protected fun handleEvent(event: LoginEvent) {
        when (event) {
            is MetaMaskConnectEvent -> openExternalLink(event)
            is MetaMaskSignEvent -> {
                // First tries the app link restricted to event.packageName. If startActivity
                // throws, for example because no activity matches, playMarketUri is opened
                // instead.
                if (runCatching {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://metamask.app.link")).apply {
                                `package` = event.packageName
                            },
                        )
                    }.isFailure) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.playMarketUri)))
                }
            }
            is ScreenStateEvent -> {
                // The screen is not shown at once but posted; showScreen then checks again whether
                // it can commit.
                showScreenDelayed(event.screen, event.flags, event.extras)
            }
            is ConnectAccountEvent -> {
                // This copies the lazy property into a local so the null check can smart-cast it.
                val navigator = navigator
                if (navigator != null) {
                    navigator.navigate(layoutVariant, bundleOf("is_connect_account" to event.connectAccount))
                } else {
                    FragmentNavigationHelper(this).navigateBack()
                }
            }
            is OpenScreenEvent -> openScreen(event.goToScreen)
        }
    }

    /**
     * Always reports the press as consumed; the view model decides what back means.
     */
    override fun onBackPressed(): Boolean {
        ownViewModelStore.retryLogin()
        return true
    }

    /**
     * Posting runs the transaction after the current event handling returns, on the main looper.
     * By then the fragment state may have changed, which is why showScreen re-checks everything.
     */
    private fun showScreenDelayed(screen: DravoVanScreen, flags: Int, data: Bundle?) {
        mainHandler.post {
            showScreen(screen, data, flags)
        }
    }

    private fun showScreen(screen: DravoVanScreen, data: Bundle?, flags: Int) {
        // The requested screen is already on top, so nothing changes.
        if (screenFragment?.tag == screen.name) return

        // A saved state is checked first because committing after state is saved throws.
        // popBackStackImmediate pops down to the newest entry with this name and keeps it on top.
        // For a stack CONNECT, CONNECT_PROGRESS, SIGN, asking for CONNECT pops the two above it
        // and adds nothing new.
        if (isStateSaved ||
            childFragmentManager.isStateSaved ||
            childFragmentManager.popBackStackImmediate(screen.name, 0)
        ) {
            return
        }

        val destinationFragment = when (screen) {
            DravoVanScreen.PROGRESS -> ProcessingFragment.Factory.newInstance(ProcessingType.NONE)
            DravoVanScreen.CONNECT -> BlockchainConnectFragment.newInstance(BlockchainConnectScreen.DefaultScreen())
            DravoVanScreen.SIGN -> {
                // A missing bundle or key gives an empty nonce rather than null.
                val nonce = data?.getString("arg_nonce").orEmpty()
                BlockchainConnectFragment.newInstance(BlockchainConnectScreen.NonceScreen(nonce))
            }
            DravoVanScreen.CONNECT_PROGRESS -> ProcessingFragment.Factory.newInstance(ProcessingType.BLOCKCHAIN_CONNECT)
            DravoVanScreen.SIGN_PROGRESS -> ProcessingFragment.Factory.newInstance(ProcessingType.BLOCKCHAIN_SIGN)
            DravoVanScreen.LOGIN_PROGRESS -> ProcessingFragment.Factory.newInstance(ProcessingType.BLOCKCHAIN_AUTHENTICATE)
            DravoVanScreen.FAIL -> ResultFragment.newInstance(TradeResult.MetamaskConnectFail)
        }

        childFragmentManager.commit {
            setTransition(flags)
            replace(ResourceIds.dravoVanFragmentContainer, destinationFragment, screen.name)
            // The back-stack name matches the tag, which lets popBackStackImmediate above find
            // this entry by screen name.
            addToBackStack(screen.name)
        }
        // Runs the transaction now, so screenFragment and the resume callback see the new child
        // before this method returns.
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Only newState is read; each state pushes its steps and completed values to stepsView.
     */
    protected fun renderState(oldState: DravoVanState?, newState: DravoVanState) {
        with(binding.stepsView) {
            setSteps(newState.steps)
            setCompleted(newState.completed)
        }
    }

    /**
     * The action-bar button cancels through the view model instead of navigating here.
     */
    private fun onBackClick(view: View) {
        ownViewModelStore.onCancelClick()
    }

    // Falls back to the next link when the previous one could not be opened.
    private fun openExternalLink(event: MetaMaskConnectEvent) {
        // Tries in order: wcUri restricted to packageName, then metamaskWcUri with no package,
        // then playMarketUri. Each step runs only if the one before threw.
        var success = runCatching {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(event.wcUri)).apply {
                    `package` = event.packageName
                },
            )
        }.isSuccess
        if (!success) success = runCatching {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(event.metamaskWcUri)),
            )
        }.isSuccess
        if (!success) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.playMarketUri)))
    }

    /**
     * Goes to the categories destination only when both goToScreen and the navigator exist;
     * otherwise it navigates back.
     */
    private fun openScreen(goToScreen: String?) {
        val navigator = navigator
        if (goToScreen != null && navigator != null) {
            navigator.navigate(R.id.action_this_to_categories, bundleOf("go_to_screen" to goToScreen))
        } else {
            FragmentNavigationHelper(this).navigateBack()
        }
    }

    /**
     * Narrows to LoginEvent; any other ViewEvent would throw ClassCastException.
     */
    override fun handleEvent(event: ViewEvent) = handleEvent(event as LoginEvent)

    /**
     * Both states are cast to DravoVanState, so the view model must only emit that type.
     */
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        renderState(oldState as DravoVanState?, newState as DravoVanState)
    }

    override val ownViewModelStore: DravoVanViewModel
        get() = viewModel
}
