/*
 * Hosts the home screen: a ViewPager2 of section pages that only code can switch, plus a bottom
 * navigation bar that reports each selection to MarketHomeViewModel. The view model is built
 * through Koin from the navigation arguments. It pushes Home2ViewState into renderState and
 * one-off Home2ViewEvent values into handleEvent. handleEvent shows review and settings dialogs,
 * scrolls or animates pager pages, shows snackbars, shows or hides the bottom bar, or navigates
 * with navigateSafely using actions from HomeNavActions.factory. Favourite changes go from outside
 * into the current page, and fragment results go into the view model. The pager and bottom bar are
 * wired in onViewCreated and the adapter is dropped in onDestroyView, so events that use the
 * binding assume a live view.
 */
package com.garvetor.dmarketmobile.presentation.fragment.home2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import appreview.launchInAppReview
import com.garvetor.dmarketmobile.NavGraphDirections
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentHome2Binding
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterScreenType
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.TargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.target.new_.NewTargetScreenType
import com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultScreenType
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment
import com.garvetor.dmarketmobile.R as DesignR
import exchange.HomeExchangeSource
import extensions.findListener
import extensions.navigateSafely
import util.openUrl
import extensions.setVisible
import home.AnimatePageIn
import home.AnimatePageOut
import home.HideBottomNavigation
import home.Home2ViewEvent
import app.home.MarketHomeViewModel
import app.home.Home2ViewState
import app.home.HomeArgs
import home.LaunchReviewFlow
import app.home.OpenAbout
import home.OpenAccountLinking
import home.OpenAppraiseTarget
import home.OpenBalance
import app.home.OpenBuy
import app.home.OpenCart
import app.home.OpenCatalog
import app.home.ChangePasswordScreenEvent
import home.OpenDealInProgress
import home.OpenDeposit
import home.OpenEmail
import home.OpenEmailVerification
import home.OpenExchangeWizard
import app.home.OpenFaq
import app.home.RestrictedAction
import ui.showSoftBanDialog
import home.OpenFilterHolder
import app.home.FilterHolderOpenedDestination
import app.home.OpenFilters
import home.OpenGameFilter
import home.OpenHistoryEvent
import home.OpenI2a
import home.OpenInstantSell
import app.home.OpenInventory
import home.OpenItem
import home.OpenItemDetails
import home.OpenItemFilterHolder
import home.OpenItemPreview
import home.OpenKyc
import home.OpenLoggedOutActionPrompt
import home.OpenLoggedOutTabPrompt
import home.OpenLootBox
import app.home.OpenMarketplace
import app.home.OpenMenu
import home.OpenNewTarget
import home.OpenNewTargetEditor
import home.OpenNewTargetSelection
import app.home.OpenNews
import app.home.OpenNotifications
import home.OpenP2PTransaction
import home.OpenPrivacyPolicy
import app.home.OpenPromoCodes
import app.home.OpenReferral
import app.home.OpenSell
import home.OpenSellManage
import app.home.OpenSettings
import home.OpenSignIn
import home.OpenSignUp
import app.home.OpenSupport
import home.OpenTarget
import home.OpenTargetEditor
import home.OpenTargetResult
import home.OpenTargetSearch
import home.OpenTargets
import home.OpenTermsOfUse
import home.OpenTransactions
import home.OpenTwoFactorAuth
import home.OpenUrl
import app.home.CurrentUsernameEvent
import app.home.OpenWallet
import app.home.OpenDeleteAccount
import app.home.SourceEvent
import app.home.OpenSteamSettings
import app.home.OpenP2PSettings
import home.OpenWebKyc
import app.home.OpenWithdraw
import app.home.SignInProviderSelectedEvent
import home.ScrollToPage
import home.ShowActionError
import home.ShowBottomNavigation
import home.ShowError
import home.ShowItemActions
import home.ShowNotification
import home.ShowNotificationPermissionRequest
import app.home.ShowEmojiRate
import app.home.ShowReviewFeedback
import home.ShowReviewNumericMark
import home.ShowReviewStarsMark
import home.ShowReviewYesNoMark
import home.ShowTrustpilot
import com.garvetor.dmarketmobile.R as MotionR
import app.mvi2.ViewModelFragment
import app.notifications.NotificationsPromptFragment
import app.notifications.openNotificationSettings
import app.currency.CurrencyDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import account.AccountPagerAdapter
import account.AnimationPayload
import balance.BalanceView
import review.ReviewMessageFragment
import review.ReviewNumericMarkFragment
import review.ReviewStarsMarkFragment
import review.ReviewTrustpilotFragment
import review.ReviewYesNoMarkFragment
import review.ReviewSmileMarkFragment
import sections.Section
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import snackbar.showAnchoredSnackbar
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * ViewModelFragment, typed on Home2ViewState and Home2ViewEvent, feeds renderState and handleEvent
 * below. As a FavoriteSelectionListener this class only relays calls to the current pager page and
 * never acts on favourites itself.
 */
class Home2Fragment :
    ViewModelFragment<Home2ViewState, Home2ViewEvent>(
        R.layout.fragment_home2,
        R.id.home2Fragment,
        true
    ),
    BalanceView,
    FavoriteSelectionListener {

    /**
     * Navigation arguments, parsed lazily from the fragment's arguments on first read. Only
     * presenterLazy reads them, when it first creates the view model.
     */
    private val viewModelLazy = navArgs<HomeArgs>()
    /**
     * Koin passes the four argument fields by position. Their order here must match the order in
     * which the view model's Koin definition takes its parameters, or values would land in the
     * wrong slots. The lambda is used only when the view model is first created for this owner; a
     * retained instance keeps the values it was built with.
     */
    private val presenterLazy = viewModel<MarketHomeViewModel> {
        parametersOf(
            viewModelLazy.value.navigationDestination,
            viewModelLazy.value.gameId,
            viewModelLazy.value.title,
            viewModelLazy.value.listOptions
        )
    }

    /**
     * Delegates to presenterLazy, so the first access of viewModel creates the view model and
     * parses the arguments.
     */
    override val viewModel: MarketHomeViewModel by presenterLazy

    /**
     * Bound to the inflated fragment_home2 layout and usable only while the fragment has a view.
     * Every binding access in this class assumes it runs between onViewCreated and onDestroyView.
     */
    private val binding by viewBinding(FragmentHome2Binding::bind)

    /**
     * Looked up once through findListener and cached, a null result included. If no
     * AnalyticsTracker is found on first read, both snackbar helpers below stay no-ops for the
     * life of this fragment instance. NONE skips locking, so this relies on single-threaded
     * access.
     */
    private val snackbarHostLazy: Lazy<AnalyticsTracker?> = lazy(LazyThreadSafetyMode.NONE) {
        findListener(AnalyticsTracker::class)
    }

    /**
     * Loaded on the first AnimatePageIn and reused for every later one. Because of
     * requireContext(), the first read must happen while the fragment is attached.
     */
    private val slideInAnimationLazy: Lazy<Animation> = lazy(LazyThreadSafetyMode.NONE) {
        AnimationUtils.loadAnimation(requireContext(), MotionR.anim.slide_in)
    }

    /**
     * Same lazy, reused pattern, for AnimatePageOut with the slide_out resource.
     */
    private val slideOutAnimationLazy: Lazy<Animation> = lazy(LazyThreadSafetyMode.NONE) {
        AnimationUtils.loadAnimation(requireContext(), MotionR.anim.slide_out)
    }

    private val snackbarHost: AnalyticsTracker?
        get() = snackbarHostLazy.value

    private val slideInAnimation: Animation
        get() = slideInAnimationLazy.value

    private val slideOutAnimation: Animation
        get() = slideOutAnimationLazy.value

    /**
     * Null when the pager has no adapter (before setUpViewPager or after onDestroyView) or an
     * adapter of another type. In that case AnimatePageIn and AnimatePageOut do nothing.
     */
    private val pagerAdapter: AccountPagerAdapter?
        get() = binding.pager.adapter as? AccountPagerAdapter

    // ViewPager2's FragmentStateAdapter tags its pages as "f" + position
    private val currentFragment: Fragment?
        get() {
            // Finds the pager through the fragment's root view by the id home2_pager, not through
            // binding. Null when there is no view yet or no view with that id.
            val pager = view?.findViewById<ViewPager2>(R.id.home2_pager)
            // Looks up the shown page among this fragment's children; null if that page's fragment
            // has not been created. With currentItem 2 the tag searched is f2.
            return pager?.let { childFragmentManager.findFragmentByTag("f${pager.currentItem}") }
        }

    /**
     * Maps each one-off event from the view model to a UI action. Most branches get an action from
     * HomeNavActions.factory and pass it to navigateSafely. The rest show dialogs on
     * childFragmentManager, drive the pager and bottom bar, show snackbars, open a URL or run a
     * block on the activity. Entries written without "is" are matched by equality, not by type.
     */
    override fun handleEvent(event: Home2ViewEvent) {
        when (event) {
            // Each review dialog is shown on childFragmentManager with no tag, so every event adds
            // a new dialog instance. Nothing here checks whether one is already showing.
            ShowEmojiRate -> ReviewSmileMarkFragment
                .newInstance()
                .show(childFragmentManager, null)

            is ShowReviewFeedback -> ReviewMessageFragment
                .newInstance(event.feedbackEnabled)
                .show(childFragmentManager, null)

            is ShowTrustpilot -> ReviewTrustpilotFragment
                .newInstance(event.targetUrl)
                .show(childFragmentManager, null)

            ShowReviewYesNoMark -> ReviewYesNoMarkFragment
                .newInstance()
                .show(childFragmentManager, null)

            // A soft-banned user's action (MarketHomeViewModel's isRestricted): the soft-ban info.
            RestrictedAction -> showSoftBanDialog()

            is ShowReviewNumericMark -> ReviewNumericMarkFragment
                .newInstance(event.args)
                .show(childFragmentManager, null)

            ShowReviewStarsMark -> ReviewStarsMarkFragment
                .newInstance()
                .show(childFragmentManager, null)

            is ShowNotificationPermissionRequest -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // POST_NOTIFICATIONS became a runtime permission in API 33 (TIRAMISU), so the
                // prompt is shown only on that level and above. On older devices this event is
                // dropped with no other action.
                NotificationsPromptFragment
                    .create()
                    .show(childFragmentManager, null)
            }

            is OpenLootBox -> event.block.invoke(requireActivity())

            is ScrollToPage -> {
                // Jumps without smooth scrolling. Swiping is turned off in setUpViewPager, so
                // events like this are how the page changes. The page's index is its adapter
                // position; a page with index 1 shows the second fragment.
                binding.pager.setCurrentItem(event.page.index, false)
                // Keeps the bar's selected item in step with the pager, because this change comes
                // from the view model and not from the bar.
                binding.home2BottomNavigation.setCurrentItem(event.page)
            }

            OpenI2a -> {
                val action = HomeNavActions.factory.actionToI2a()
                navigateSafely(action)
            }

            is AnimatePageOut -> pagerAdapter?.notifyItemChanged(
                event.page.index, AnimationPayload(slideOutAnimation)
            )

            is AnimatePageIn -> pagerAdapter?.notifyItemChanged(
                event.page.index, AnimationPayload(slideInAnimation)
            )

            is ShowNotification -> showNotificationSnackbar(event.messageResId)

            is ShowError -> showErrorSnackbar(event.errorResId)

            is ShowActionError -> showActionError()

            is ShowBottomNavigation -> showBottomNavigation(event.isAnimationEnabled)

            is HideBottomNavigation -> hideBottomNavigation(event.isAnimationEnabled)

            is OpenItemDetails -> navigateSafely(
                HomeNavActions.factory.actionToItemDetails(event.itemId, event.gameId)
            )

            is OpenItemPreview -> navigateSafely(HomeNavActions.factory.actionToItemPreview(event.item))

            is OpenDeposit -> navigateSafely(HomeNavActions.factory.actionToDeposit())

            is OpenWallet -> navigateSafely(HomeNavActions.factory.actionToWallet())

            app.home.ConsentRequiredEvent -> navigateSafely(HomeNavActions.factory.actionToPrivacyConsent())

            is app.home.OpenLanguageSettings -> navigateSafely(HomeNavActions.factory.actionToLanguagePicker())

            // The profile tab's Currency and Notification settings rows.
            is app.home.OpenCurrencySettings -> CurrencyDialogFragment.show(childFragmentManager)

            is app.home.OpenNotificationSettings -> openNotificationSettings()

            is OpenAppraiseTarget -> navigateSafely(HomeNavActions.factory.actionToAppraiseTarget(event.item))

            is OpenInventory -> navigateSafely(HomeNavActions.factory.actionToInventory(ItemSelectionType.ALL))

            is OpenMarketplace -> navigateSafely(HomeNavActions.factory.actionToMarketplace())

            is OpenCart -> navigateSafely(HomeNavActions.factory.actionToCart())

            is OpenTransactions -> navigateSafely(HomeNavActions.factory.actionToTransactions(event.filter))

            is ChangePasswordScreenEvent -> navigateSafely(
                HomeNavActions.factory.actionToChangePassword(event.changePasswordScreenType)
            )

            is OpenNotifications -> navigateSafely(HomeNavActions.factory.actionToNotifications())

            is OpenNews -> navigateSafely(HomeNavActions.factory.actionToNews())

            is OpenFaq -> navigateSafely(HomeNavActions.factory.actionToFaq())

            is OpenSettings -> navigateSafely(HomeNavActions.factory.actionToSettings())

            is OpenAbout -> navigateSafely(HomeNavActions.factory.actionToAbout())

            is OpenBalance -> navigateSafely(HomeNavActions.factory.actionToWallet())

            is OpenPromoCodes -> navigateSafely(HomeNavActions.factory.actionToPromoCodes())

            is OpenEmail -> navigateSafely(HomeNavActions.factory.actionToEmail())

            is OpenSupport -> navigateSafely(HomeNavActions.factory.actionToSupport())

            is OpenTermsOfUse -> navigateSafely(
                HomeNavActions.factory.actionToMarkdownAgreement(MarkdownAgreementScreenType.TERMS_OF_USE)
            )

            is OpenPrivacyPolicy -> navigateSafely(
                HomeNavActions.factory.actionToMarkdownAgreement(MarkdownAgreementScreenType.PRIVACY_POLICY)
            )

            is OpenLoggedOutTabPrompt -> navigateSafely(
                HomeNavActions.factory.actionToLoggedOutPrompt(LoggedOutPromptScreenType.Tab.Main)
            )

            is OpenLoggedOutActionPrompt -> navigateSafely(
                HomeNavActions.factory.actionToLoggedOutPrompt(LoggedOutPromptScreenType.Action)
            )

            is OpenTwoFactorAuth -> navigateSafely(HomeNavActions.factory.actionToTwoFactorAuth())

            is CurrentUsernameEvent -> navigateSafely(HomeNavActions.factory.actionToUsername(event.currentUsername))

            is OpenDeleteAccount -> navigateSafely(HomeNavActions.factory.actionToDeleteAccount())

            is OpenSteamSettings -> navigateSafely(HomeNavActions.factory.actionToSteamAccount())

            is OpenP2PSettings -> navigateSafely(HomeNavActions.factory.actionToP2PSettings())

            is OpenKyc -> navigateSafely(HomeNavActions.factory.actionToKyc())

            is app.home.KycDestination -> navigateSafely(HomeNavActions.factory.actionToKyc(event.kycType, com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType.Withdraw))

            is OpenDealInProgress -> navigateSafely(
                HomeNavActions.factory.actionToPelveVex(event.dealId, event.screenType)
            )

            is OpenReferral -> navigateSafely(HomeNavActions.factory.actionToReferral())

            is OpenSignIn -> navigateSafely(
                HomeNavActions.factory.actionToExternalLogin(
                    event.screenType ?: ExternalLoginScreenType.SignIn(SignInProvider.STEAM)
                )
            )

            is OpenSignUp -> navigateSafely(
                HomeNavActions.factory.actionToExternalLogin(
                    ExternalLoginScreenType.SignUp(SignInProvider.STEAM)
                )
            )

            is OpenWithdraw -> navigateSafely(HomeNavActions.factory.actionToWithdraw())

            is OpenP2PTransaction -> navigateSafely(
                HomeNavActions.factory.actionToPelroTix(event.transactionId, event.offerId, event.isSeller)
            )

            is OpenEmailVerification -> navigateSafely(
                HomeNavActions.factory.actionToEmailVerification(event.email)
            )

            is app.home.EmailVerificationDestination -> navigateSafely(
                HomeNavActions.factory.actionToEmailVerification(event.email, event.screenType)
            )

            is app.home.EmailResultEvent -> navigateSafely(
                HomeNavActions.factory.actionToTwoFaVerification(event.signInProvider, event.email, event.resultHash)
            )

            is home.OpenForgotPassword -> navigateSafely(HomeNavActions.factory.actionToForgotPassword())

            is OpenHistoryEvent -> navigateSafely(
                HomeNavActions.factory.actionToHistoryEvent(event.historyEvent)
            )

            is OpenWebKyc -> navigateSafely(HomeNavActions.factory.actionToWebKyc(event.url))

            is OpenMenu -> navigateSafely(NavGraphDirections.actionGlobalMenu())

            is OpenFilterHolder -> navigateSafely(HomeNavActions.factory.actionToFilterHolder(event.filter))

            is FilterHolderOpenedDestination -> navigateSafely(HomeNavActions.factory.actionToFilterHolder(event.filterHolderType))

            is OpenFilters -> navigateSafely(HomeNavActions.factory.actionToFilters(FilterHolderType.MARKET_ALL_ITEMS))

            is OpenGameFilter -> navigateSafely(
                HomeNavActions.factory.actionToGameFilter(
                    SolteDorDialogFragment.Gravity.TOP,
                    event.gameId,
                    GameFilterScreenType.Home
                )
            )

            // The market tab's game filter (MarketRouter.updateGameFilters).
            is app.home.FilterHolderSelectedDestination -> navigateSafely(
                HomeNavActions.factory.actionToGameFilter(SolteDorDialogFragment.Gravity.TOP, event.filterHolderType, GameFilterScreenType.Home)
            )

            // The market tab's favourites (MarketRouter.showFavorites) and the exchange wizard's other openers.
            is app.home.ExchangeWizardDestination -> navigateSafely(
                HomeNavActions.factory.actionToExchangeWizard(event.screenType, event.source)
            )

            is OpenAccountLinking -> navigateSafely(
                HomeNavActions.factory.actionToExternalLogin(ExternalLoginScreenType.Link(event.provider))
            )

            is SignInProviderSelectedEvent -> navigateSafely(
                HomeNavActions.factory.actionToExternalLogin(ExternalLoginScreenType.Link(event.signInProvider))
            )

            is OpenUrl -> requireContext().openUrl(event.url)

            is OpenItemFilterHolder -> navigateSafely(
                HomeNavActions.factory.actionToItemFilterHolder(event.holder, event.filter)
            )

            is OpenSellManage -> navigateSafely(
                HomeNavActions.factory.actionToSell(SellScreenType.MANAGE, event.selectionType)
            )

            is OpenTarget -> navigateSafely(
                HomeNavActions.factory.actionToTarget(TargetScreenType.Item(event.item))
            )

            is OpenNewTarget -> navigateSafely(
                HomeNavActions.factory.actionToNewTarget(NewTargetScreenType.Item(event.item))
            )

            is OpenTargets -> navigateSafely(
                HomeNavActions.factory.actionToTarget(TargetScreenType.Selection(ItemSelectionType.ALL))
            )

            is OpenNewTargetSelection -> navigateSafely(
                HomeNavActions.factory.actionToNewTarget(
                    NewTargetScreenType.Selection(ItemSelectionType.ALL, event.gameId, event.filter)
                )
            )

            is OpenTargetEditor -> navigateSafely(
                HomeNavActions.factory.actionToTarget(TargetScreenType.Edit(event.targetId, event.gameId))
            )

            is OpenNewTargetEditor -> navigateSafely(
                HomeNavActions.factory.actionToNewTarget(NewTargetScreenType.Edit(event.targetId, event.gameId))
            )

            is OpenTargetResult -> navigateSafely(
                HomeNavActions.factory.actionToTargetResult(
                    TargetResultScreenType.Target(event.targetId, event.gameId)
                )
            )

            is OpenTargetSearch -> navigateSafely(HomeNavActions.factory.actionToTargetSearch(null))

            // The item picked in the target search opens the target list with its target.
            is app.home.SellDestination -> navigateSafely(
                HomeNavActions.factory.actionToSell(event.screenType, ItemSelectionType.ALL)
            )

            is app.home.AppraiseTargetDestination -> navigateSafely(
                HomeNavActions.factory.actionToTarget(TargetScreenType.AppraiseTarget(event.targetState, event.appraiseTargetDetails))
            )

            is OpenItem -> navigateSafely(
                HomeNavActions.factory.actionToItem(event.item, false, false, event.source, false)
            )

            is OpenBuy -> navigateSafely(
                HomeNavActions.factory.actionToBuy(ItemSelectionType.ALL, null)
            )

            is SourceEvent -> navigateSafely(HomeNavActions.factory.actionToBuy(ItemSelectionType.ALL, null, event.source))

            is OpenCatalog -> navigateSafely(HomeNavActions.factory.actionToCatalog(null, null))

            is OpenInstantSell -> navigateSafely(
                HomeNavActions.factory.actionToSell(SellScreenType.INSTANT, ItemSelectionType.ALL)
            )

            is OpenSell -> navigateSafely(
                HomeNavActions.factory.actionToSell(SellScreenType.CREATE_DM, ItemSelectionType.ALL)
            )

            is ShowItemActions -> {
                // Passes the bottom navigation view along with the root view, so the snackbar is
                // placed in relation to the bar. The message and action text come from the event
                // unchanged.
                showAnchoredSnackbar(
                    requireView(), binding.home2BottomNavigation, event.message, event.actionText
                )
            }

            is OpenExchangeWizard -> navigateSafely(
                HomeNavActions.factory.actionToExchangeWizard(
                    ExchangeWizardScreenType.USER_ITEMS,
                    HomeExchangeSource
                )
            )

            // Hands off to launchInAppReview; nothing here reports the review flow's outcome back
            // to the view model.
            LaunchReviewFlow -> launchInAppReview()
        }
    }

    /**
     * Applies only the parts of the state that changed since oldState, which is null on the first
     * render. Each field is compared on its own, so a new field needs its own guard written the
     * same way.
     */
    override fun renderState(oldState: Home2ViewState?, newState: Home2ViewState) {
        // Reads the binding delegate once into a local for the updates below.
        val binding = binding

        // On the first render the loading view is always set. After that it is set only when
        // isLoadingShown flips.
        if (oldState == null || oldState.isLoadingShown != newState.isLoadingShown) {
            // The first argument is the fragment's resumed state, read fresh on each render.
            binding.homeLoadingView.setVisible(isResumed, newState.isLoadingShown)
        }

        // The explicit null check means the first render always sets the badge, even when the
        // count matches the badge's starting value.
        if (oldState == null || oldState.notificationsCount
            != newState.notificationsCount
        ) {
            binding.home2BottomNavigation.notificationsBadgeValue =
                newState.notificationsCount
        }

        // No explicit null check here. With oldState null, oldState?.userBottomNavIconUrl is null,
        // so the first render sets the URL only when it is non-null. For example, a first state
        // with a null URL leaves the bar's own value in place. A later state with a URL then
        // differs from null and is applied.
        if (oldState?.userBottomNavIconUrl != newState.userBottomNavIconUrl) {
            binding.home2BottomNavigation.userProfileAvatarUrl =
                newState.userBottomNavIconUrl
        }

        // Same null-safe comparison, so a first state with a null title text state is not applied.
        if (oldState?.userBottomNavTitleTextState
            != newState.userBottomNavTitleTextState
        ) {
            binding.home2BottomNavigation.userProfileTitleTextState =
                newState.userBottomNavTitleTextState
        }
    }

    /**
     * Relays to the page that is shown now, but only if that page is a FavoriteSelectionListener.
     * Otherwise, or when no page is found, the call is dropped because the when has no else
     * branch.
     */
    override fun onItemAdded(id: String, actionId: String) {
        when (val currentFragment = currentFragment) {
            is FavoriteSelectionListener ->
                currentFragment.onItemAdded(id, actionId)
        }
    }

    /**
     * Same relay as onItemAdded, for removals.
     */
    override fun onItemRemoved(id: String) {
        when (val currentFragment = currentFragment) {
            is FavoriteSelectionListener ->
                currentFragment.onItemRemoved(id)
        }
    }

    /**
     * Passes a result from another destination, keyed by its destination id, straight to the view
     * model without handling it here.
     */
    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onFragmentResult(destination, result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed. When canClose()
        // returns true, the press is consumed here and goes no further.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (!viewModel.canClose()) {
                // Let the activity handle the back press without re-entering this callback
                try {
                    // Disabling first means the re-sent press skips this callback and reaches the
                    // next enabled one or the activity's default handling. Without it,
                    // onBackPressed() would call straight back into this block.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } finally {
                    // In finally so the callback is enabled again even if re-sending throws.
                    // Otherwise later back presses would bypass this screen.
                    isEnabled = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which was built on this view's lifecycle, so the pager does not
        // keep it once the view is gone. onViewCreated makes a new one for the next view.
        binding.pager.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both setups run for every new view, after super.onViewCreated. Any event that reached
        // binding.pager or pagerAdapter before this would find no adapter.
        setUpViewPager()
        setUpBottomNavigation()
    }

    private fun setUpViewPager() {
        binding.pager.apply {
            // Keeps every page alive, one per Section entry. With four sections, all four stay
            // attached, so switching sections does not recreate them.
            offscreenPageLimit = Section.entries.size
            // With swiping off, pages change only through ScrollToPage.
            isUserInputEnabled = false
            // Page fragments belong to childFragmentManager, which is where currentFragment
            // searches. The adapter is tied to the view lifecycle, not the fragment's.
            adapter = AccountPagerAdapter(
                childFragmentManager, viewLifecycleOwner.lifecycle
            )
        }
    }

    private fun setUpBottomNavigation() {
        // Each selection goes straight to the view model; this fragment does not change the page
        // when the bar is tapped.
        binding.home2BottomNavigation.setOnItemSelectedListener(viewModel::onBottomNavigationItemSelected)
    }

    private fun showErrorSnackbar(@StringRes errorResId: Int) {
        // The fixed id home_action_error names this snackbar for the tracker. showActionError
        // passes the same id to hideSnackbar.
        snackbarHost?.showSnackbar(
            SnackbarData(
                id = "home_action_error",
                type = MessageType.ERROR,
                messageResourceId = errorResId,
                iconBackgroundResourceId = DesignR.color.error_icon_tint,
                iconResourceId = R.drawable.ic_error
            )
        )
    }

    private fun showActionError() {
        snackbarHost?.hideSnackbar("home_action_error")
    }

    private fun showNotificationSnackbar(@StringRes messageResId: Int) {
        // Uses its own id, notification, separate from the error snackbar's. Nothing is shown when
        // snackbarHost is null.
        snackbarHost?.showSnackbar(
            SnackbarData(
                id = "notification",
                type = MessageType.NOTIFICATION,
                messageResourceId = messageResId,
                iconBackgroundResourceId = DesignR.color.notification_icon_tint,
                iconResourceId = R.drawable.ic_notification
            )
        )
    }

    /**
     * Shows the bar now if its layout is current, otherwise on its next layout pass. It animates
     * only if the event asked for it and the fragment is resumed, so an event during setup shows
     * the bar at once without animation.
     */
    private fun showBottomNavigation(isAnimationEnabled: Boolean) {
        val navigationView = binding.home2BottomNavigation

        // A laid-out view with a pending layout request is treated like one never laid out, and
        // waits for the next pass.
        if (navigationView.isLaidOut && !navigationView.isLayoutRequested) {
            navigationView.show(
                isAnimationEnabled && isResumed
            )
        } else {
            // Each deferred call adds its own listener, and nothing cancels an earlier pending
            // one. A show and a hide queued before the same layout pass therefore both run.
            navigationView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before acting, so it fires once, on the first layout change
                        // after it was added.
                        navigationView.removeOnLayoutChangeListener(this)
                        // isResumed is read when layout happens, not when the event arrived.
                        navigationView.show(
                            isAnimationEnabled && isResumed
                        )
                    }
                }
            )
        }
    }

    /**
     * Mirror of showBottomNavigation: it calls hide instead of show, with the same rules for
     * deferring and animating.
     */
    private fun hideBottomNavigation(isAnimationEnabled: Boolean) {
        val navigationView = binding.home2BottomNavigation

        if (navigationView.isLaidOut && !navigationView.isLayoutRequested) {
            navigationView.hide(
                isAnimationEnabled && isResumed
            )
        } else {
            navigationView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // One-shot, as in showBottomNavigation; the resumed check also happens at
                        // layout time.
                        navigationView.removeOnLayoutChangeListener(this)
                        navigationView.hide(
                            isAnimationEnabled && isResumed
                        )
                    }
                }
            )
        }
    }

    companion object
}
