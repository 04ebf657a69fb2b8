/*
 * Drives the account screen by turning AccountViewState into a bound layout of rows, animated text
 * switchers, an avatar, a checkbox and a banner, and by turning clicks into AccountViewModel
 * calls. Data goes one way: the view model hands states to renderState, which compares old and new
 * state to skip or animate work. It hands one-shot SealedAction events to handleEvent, which opens
 * AccountNavigator screens, dialogs, snackbars, toasts, the photo picker or the browser.
 * onViewCreated prepares the switchers, the login group and the listeners before states are drawn.
 * Picked images and child-screen results go back to the view model.
 */
package com.garvetor.dmarketmobile.presentation.fragment.account

import accountscreen.*
import app.loginaction.CurrentUsernameAction
import app.loginaction.EmailAction
import app.loginaction.RequestIdAction
import app.loginaction.SealedAction
import app.loginaction.UrlAction
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R as DesignR
import alert.AlertDialogFragment
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import app.mvi2.ViewModelScreen
import app.mvi2.resolveViewModel
import com.garvetor.dmarketmobile.R
import balance.BalanceView
import textstate.applyTo
import ui.showSoftBanDialogForFragment
import ui.showToast
import ui.animateVisibility
import app.util.isTrue
import util.openUrlInBrowser
import util.openAppSettings
import app.util.setTextAnimated
import util.setAnimatedTextState
import app.util.bindText
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.garvetor.dmarketmobile.databinding.FragmentAccountBinding
import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextSwitcher
import kotlin.reflect.KClass
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFragment :
    ViewModelScreen<AccountViewState, SealedAction>(
        R.layout.fragment_account
    ),
    BalanceView {

    /**
     * Resolved through Koin for this fragment; it is both the source of states and events and the
     * target of every click handler below.
     */
    override val viewModel: AccountViewModel by viewModel()

    override val navigatorClass: KClass<*> = AccountNavigator::class

    /**
     * Bound to the fragment's view, so every read, including the one in handleEvent's tooltip
     * branch, needs the view to exist.
     */
    private val binding by viewBinding(FragmentAccountBinding::bind)

    /**
     * Despite the name, this holds the avatar border width in pixels; NONE skips locking because
     * it is only read on the main thread during rendering, and the first read needs the fragment
     * attached for resources.
     */
    private val avatarSize by lazy(LazyThreadSafetyMode.NONE, ::loadAvatarSize)

    /**
     * Resolved once on first snackbar call; a null result makes every snackbar show or hide below
     * a silent no-op.
     */
    private val analyticsTracker by lazy(LazyThreadSafetyMode.NONE, ::createRouter)

    private val secondaryColor by lazy(LazyThreadSafetyMode.NONE, ::loadSecondaryColor)

    private val primaryColor by lazy(LazyThreadSafetyMode.NONE, ::loadPrimaryColor)

    /**
     * Read only in onViewCreated, so a toggle change shows up only when the view is created again.
     */
    private val featureToggles: FeatureToggleManager by inject()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is started; launching happens later from launchFilePicker.
     */
    private val filePicker =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                this.viewModel.uploadUserImage(uri)
            }
        }

    /**
     * Each event is handled once, separately from state; every navigation branch casts navigator
     * to the nullable AccountNavigator, so while navigator is null the call is skipped.
     */
    override fun handleEvent(event: SealedAction) {
        when (event) {
            is ShowErrorAction -> showErrorSnackbar()
            is DismissErrorAction -> hideErrorSnackbar()
            is ShowRegistrationSuccessAction -> showInfoSnackbar(R.string.snackbar_registration_success)
            is ShowMissingEmailAction -> showInfoSnackbar(R.string.snackbar_missing_email_address)
            is ShowMissingPasswordAction -> showInfoSnackbar(R.string.snackbar_missing_password)
            is ShowMessageAction -> showMessage(event.code)
            is PickUserImageAction -> launchFilePicker()
            is OpenAppSettingsAction -> context?.openAppSettings()
            is RequestIdAction -> showLogoutDialog(event.requestId)
            is ShowFileSizeErrorAction -> showFileSizeErrorDialog()
            is CurrentUsernameAction -> (navigator as AccountNavigator?)?.openChangeUsername(event.currentUsername)
            // The P2P trading row: the username row's call, which posts CurrentUsernameAction with the user's name.
            is NavigateToEditUsernameAction -> viewModel.onNaviBannerClicked()
            is OpenLanguageAction -> (navigator as AccountNavigator?)?.openLanguage()
            is ChangePasswordAction -> (navigator as AccountNavigator?)?.openChangePassword(
                if (event.enabled) {
                    // Example: enabled true opens the Create flow, false opens Change, both on the
                    // same change-password screen.
                    ChangePasswordScreenType.Create
                } else {
                    ChangePasswordScreenType.Change
                }
            )
            is OpenCurrencyAction -> (navigator as AccountNavigator?)?.openCurrency()
            is OpenHelpAction -> (navigator as AccountNavigator?)?.openHelp()
            is OpenDeleteAccountAction -> (navigator as AccountNavigator?)?.openDeleteAccount()
            is OpenBalanceAction -> (navigator as AccountNavigator?)?.openBalance()
            is OpenTradeLinkAction -> (navigator as AccountNavigator?)?.openTradeLink()
            is OpenPaymentMethodsAction -> (navigator as AccountNavigator?)?.openPaymentMethods()
            is OpenTwoFactorAction -> (navigator as AccountNavigator?)?.openTwoFactor()
            is OpenApiKeysAction -> (navigator as AccountNavigator?)?.openApiKeys()
            is OpenSessionsAction -> (navigator as AccountNavigator?)?.openSessions()
            is OpenFaqAction -> (navigator as AccountNavigator?)?.openFaq()
            is OpenCookiesAction -> (navigator as AccountNavigator?)?.openCookies()
            is OpenSecurityAction -> (navigator as AccountNavigator?)?.openSecurity()
            is OpenPhoneAction -> (navigator as AccountNavigator?)?.openPhone()
            is OpenNotificationSettingsAction -> (navigator as AccountNavigator?)?.openNotificationSettings()
            is OpenBillingAction -> (navigator as AccountNavigator?)?.openBilling()
            is OpenTermsAction -> (navigator as AccountNavigator?)?.openTerms()
            is OpenPrivacyAction -> (navigator as AccountNavigator?)?.openPrivacy()
            is UrlAction -> context?.openUrlInBrowser(event.url)
            is OpenAddressAction -> (navigator as AccountNavigator?)?.openAddress()
            is EmailAction -> (navigator as AccountNavigator?)?.openChangeEmail(event.email)
            // A long click on the email row shows its tooltip
            is ShowEmailTooltipAction -> binding.container5.performLongClick()
            is OpenPublicKeyAction -> (navigator as AccountNavigator?)?.openPublicKey()
            is ShowSoftBanAction -> showSoftBanDialogForFragment()
        }
    }

    /**
     * ImageOnly limits the system picker to images; the chosen uri arrives in the filePicker
     * callback.
     */
    private fun launchFilePicker() {
        filePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Called with a null oldState on the first render, so every branch guarded by a comparison
     * runs at least once.
     */
    override fun renderState(oldState: AccountViewState?, newState: AccountViewState) {
        // A change in the loading flag animates the loading view; otherwise a delayed transition
        // on container3 makes layout changes made in this same pass animate.
        if (oldState == null || oldState.isLoadingShown != newState.isLoadingShown) {
            animateVisibility(isResumed, binding.accountLoadingView, newState.isLoadingShown)
        } else {
            TransitionManager.beginDelayedTransition(binding.container3)
        }
        binding.image6.apply {
            // The border is primaryColor at full width with borders on, otherwise secondaryColor
            // with width 0; with no rounding params the border step is skipped.
            hierarchy.roundingParams?.setBorder(
                if (newState.hasImageBorders) primaryColor else secondaryColor,
                if (newState.hasImageBorders) avatarSize.toFloat() else 0f
            )
            setImageURI(newState.imageUrl)
        }
        binding.text24.setText(newState.usernameHeadingTitle)
        binding.accountAuthorizeMessageTextView.bindText(newState.accountAuthorizeMessageTextState)
        // With oldState null the comparison is null against a state, so the badges are filled on
        // first render and after that only when the stats object differs.
        if (oldState?.userStatsState != newState.userStatsState) {
            with(newState.userStatsState) {
                binding.badgeImage3.setImageResource(purchaseRateIcon)
                binding.label10.setText(purchaseRateValue)
                binding.badgeImage1.setImageResource(deliveryRateIcon)
                binding.label6.setText(deliveryRateValue)
                binding.badgeImage2.setImageResource(deliveryTimeIcon)
                binding.label8.setText(deliveryTimeValue)
            }
        }
        // p2pStateStringResId must be a valid string resource, since getString resolves it on
        // every render.
        binding.accountSteamP2PModeTextSwitcher.setTextAnimated(getString(newState.p2pStateStringResId))
        newState.usernameState.applyTo(binding.accountUsernameTextSwitcher)
        binding.accountEmailTextSwitcher.setAnimatedTextState(newState.email)
        binding.accountEmailLabelIcon.isVisible = newState.isEmailArrowVisible
        // Refreshed on each render so the tooltip that ShowEmailTooltipAction opens shows the
        // current email text.
        TooltipCompat.setTooltipText(binding.container5, newState.email.toCharSequence(requireContext()))
        binding.accountPasswordTextSwitcher.setTextAnimated(
            getString(if (newState.isPasswordSet.isTrue()) R.string.settings_password_set else R.string.settings_password_unset)
        )
        binding.accountPublicKeyTextSwitcher.setTextAnimated(newState.publicKey)
        binding.languageText.text = newState.language

        binding.accountBalanceTextSwitcher.setAnimatedTextState(newState.balanceTextState)
        binding.accountTwoFactorAuthenticationTextSwitcher.setTextAnimated(
            getString(
                if (newState.isTwoFactorAuthenticationEnabled.isTrue()) R.string.account_two_factor_authentication_on
                else R.string.account_two_factor_authentication_off
            )
        )
        binding.accountSteamAccountTextSwitcher.setAnimatedTextState(newState.steamStatusState)
        binding.accountMetamaskAccountTextSwitcher.setAnimatedTextState(newState.metamaskStatusState)
        binding.accountBrileBexAccountTextSwitcher.setAnimatedTextState(newState.brileBexStatusState)
        binding.accountTwitchAccountTextSwitcher.setAnimatedTextState(newState.twitchStatusState)
        binding.accountTwitterTextSwitcher.setAnimatedTextState(newState.twitterStatusState)
        binding.accountTwoFactorAuthenticationTextSwitcher.setTextAnimated(
            getString(
                if (newState.isTwoFactorAuthenticationEnabled) R.string.account_two_factor_authentication_on
                else R.string.account_two_factor_authentication_off
            )
        )
        // A null areNewslettersEnabled hides the box; otherwise it is shown and checked by the
        // value, which also resets the box after onFavoritesClick forwards a toggle.
        binding.checkBox.apply {
            isVisible = newState.areNewslettersEnabled != null
            isChecked = newState.areNewslettersEnabled.isTrue()
        }
        binding.text2.setText(newState.appVersion)

        // The two groups are exclusive: logged-in content shows the login-required group and hides
        // the logged-out one, and the reverse.
        if (oldState == null || oldState.isLoggedInContentShown != newState.isLoggedInContentShown) {
            binding.accountLoggedOutViewsGroup.isVisible = !newState.isLoggedInContentShown
            binding.accountLoginRequiredViewsGroup.isVisible = newState.isLoggedInContentShown
        }

        // Visibility only; the banner's two buttons are wired in onViewCreated.
        binding.bannerBinding.root.isVisible = newState.isNaviBannerEnabled
    }

    /**
     * Child screens report back with their destination id, and the view model decides what
     * follows.
     */
    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onChildResult(destination, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A ConstraintLayout Group forces its visibility onto every referenced view, so hiding
            // the P2P row alone is not enough; its ids are also removed from the login group, or
            // showing that group later would make the row visible again.
            if (!isP2PTradingEnabled()) {
                accountSteamP2PModeLayout.isGone = true
                accountSteamP2PModeSeparatorView.isGone = true
                val referencedIds = accountLoginRequiredViewsGroup.referencedIds.toMutableList()
                referencedIds.remove(accountSteamP2PModeLayout.id)
                referencedIds.remove(accountSteamP2PModeSeparatorView.id)
                accountLoginRequiredViewsGroup.referencedIds = referencedIds.toIntArray()
            }
            // Each switcher must be initialized before renderState sets text, because setting text
            // needs the two child views the factory creates.
            accountSteamP2PModeTextSwitcher.initialize()
            accountUsernameTextSwitcher.initialize()
            accountEmailTextSwitcher.initialize()
            accountPasswordTextSwitcher.initialize()
            accountPublicKeyTextSwitcher.initialize()
            accountSteamAccountTextSwitcher.initialize()
            accountMetamaskAccountTextSwitcher.initialize()
            accountBrileBexAccountTextSwitcher.initialize()
            accountTwitchAccountTextSwitcher.initialize()
            accountTwitterTextSwitcher.initialize()
            accountTwoFactorAuthenticationTextSwitcher.initialize()
            accountBalanceTextSwitcher.initialize()
            // Each listener passes the clicked view to a handler that ignores it and makes one
            // view-model call; the view model answers with states or events, not through these
            // handlers.
            closeButton.setOnClickListener(::onAvatarClick)
            accountSteamP2PModeLayout.setOnClickListener(::onBalanceClick)
            container24.setOnClickListener(::onLogoutClick)
            container5.setOnClickListener(::onTradeClick)
            container11.setOnClickListener(::onAccountSwitchClick)
            container13.setOnClickListener(::onDepositClick)
            container7.setOnClickListener(::onWithdrawClick)
            container15.setOnClickListener(::onHelpClick)
            container9.setOnClickListener(::onNotificationsClick)
            container8.setOnClickListener(::onLanguageClick)
            container20.setOnClickListener(::onThemeClick)
            container21.setOnClickListener(::onCurrencyClick)
            container22.setOnClickListener(::onRegionClick)
            checkBox.setOnClickListener(::onFavoritesClick)
            button1.setOnClickListener(::onHistoryClick)
            container2.setOnClickListener(::onSettingsClick)
            container17.setOnClickListener(::onPrivacyClick)
            container14.setOnClickListener(::onSecurityClick)
            container4.setOnClickListener(::onTradeLinkClick)
            container18.setOnClickListener(::onPasswordClick)
            container6.setOnClickListener(::onEmailClick)
            container19.setOnClickListener(::onUsernameClick)
            container12.setOnClickListener(::onPublicKeyClick)
            button2.setOnClickListener(::onSteamClick)
            button3.setOnClickListener(::onMetamaskClick)
            container10.setOnClickListener(::onTwitchClick)
            container1.setOnClickListener(::onTwitterClick)

            // The banner has two actions, unlinking and linking, each sent to its own view-model
            // call.
            bannerBinding.iconImage.setOnClickListener(::onBannerPrimaryClick)
            bannerBinding.button.setOnClickListener(::onBannerSecondaryClick)
        }
    }

    private fun isP2PTradingEnabled() =
        featureToggles.isEnabled(FeatureToggle.P2P_TRADING)

    /**
     * A ViewSwitcher holds at most two children and setFactory adds two, so children from the
     * layout are removed first; fade animations run between old and new text.
     */
    private fun TextSwitcher.initialize() {
        removeAllViews()
        setFactory { createSwitcherView(this) }
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
    }

    /**
     * Not attached here because the switcher adds the view itself; the item layout's root must be
     * a TextView, the only child type a TextSwitcher accepts.
     */
    private fun createSwitcherView(textSwitcher: TextSwitcher): View {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.item_account_text_switcher, textSwitcher, false)
    }

    /**
     * container5 is the view that carries the email tooltip; a tap forwards to onEmailClicked.
     */
    private fun onTradeClick(view: View) {
        viewModel.onEmailClicked()
    }

    private fun onAccountSwitchClick(view: View) {
        viewModel.onPasswordClicked()
    }

    private fun onDepositClick(view: View) {
        viewModel.copyPublicKey()
    }

    private fun onWithdrawClick(view: View) {
        viewModel.onLanguageClicked()
    }

    private fun onHelpClick(view: View) {
        viewModel.onHelpClicked()
    }

    private fun onNotificationsClick(view: View) {
        viewModel.onTradeLinkClicked()
    }

    private fun onLanguageClick(view: View) {
        viewModel.onCurrencyClicked()
    }

    private fun onThemeClick(view: View) {
        viewModel.onTwoFactorClicked()
    }

    private fun onCurrencyClick(view: View) {
        viewModel.onApiKeysClicked()
    }

    private fun onRegionClick(view: View) {
        viewModel.onSessionsClicked()
    }

    /**
     * The box flips its own check on tap, but renderState resets it from areNewslettersEnabled on
     * the next state.
     */
    private fun onFavoritesClick(view: View) {
        viewModel.onNewsletterToggled()
    }

    /**
     * button1 forwards to onLogoutClicked; the logout dialog itself only opens from a
     * RequestIdAction event.
     */
    private fun onHistoryClick(view: View) {
        viewModel.onLogoutClicked()
    }

    private fun onSettingsClick(view: View) {
        viewModel.onBalanceClicked()
    }

    private fun onPrivacyClick(view: View) {
        viewModel.onFaqClicked()
    }

    private fun onSecurityClick(view: View) {
        viewModel.onCookiesClicked()
    }

    private fun onTradeLinkClick(view: View) {
        viewModel.onSecurityClicked()
    }

    private fun onPasswordClick(view: View) {
        viewModel.onRefreshClicked()
    }

    private fun onEmailClick(view: View) {
        viewModel.onPhoneClicked()
    }

    private fun onUsernameClick(view: View) {
        viewModel.onNotificationSettingsClicked()
    }

    private fun onPublicKeyClick(view: View) {
        viewModel.onBillingClicked()
    }

    private fun onSteamClick(view: View) {
        viewModel.onTermsClicked()
    }

    private fun onMetamaskClick(view: View) {
        viewModel.onPrivacyClicked()
    }

    private fun onTwitchClick(view: View) {
        viewModel.onAddressClicked()
    }

    private fun onTwitterClick(view: View) {
        viewModel.copyAppVersion()
    }

    /**
     * The tag check keeps a second error dialog from stacking when the event repeats or a dialog
     * is already restored by the fragment manager.
     */
    private fun showFileSizeErrorDialog() {
        if (childFragmentManager.findFragmentByTag("FILE_SIZE_ERROR") == null) {
            AlertDialogFragment.builder()
                .setTitle(getString(R.string.change_user_image_file_error_title))
                .setMessage(getString(R.string.change_user_image_file_error_body))
                .setPositiveButtonText(getString(R.string.change_user_image_accept))
                .show(childFragmentManager, "FILE_SIZE_ERROR")
        }
    }

    /**
     * All info messages share one id, so each differs only in text and the id stays separate from
     * the error snackbar.
     */
    private fun showInfoSnackbar(@StringRes messageResourceId: Int) {
        analyticsTracker?.showSnackbar(
            SnackbarData(
                id = "account_information",
                type = MessageType.NOTIFICATION,
                messageResourceId = messageResourceId,
                messageSpans = null,
                iconBackgroundResourceId = DesignR.color.snackbar_notification_background,
                iconResourceId = R.drawable.ic_snackbar_notification
            )
        )
    }

    /**
     * Uses the id "account_error", which hideErrorSnackbar must match to dismiss this snackbar.
     */
    private fun showErrorSnackbar() {
        analyticsTracker?.showSnackbar(
            SnackbarData(
                id = "account_error",
                type = MessageType.ERROR,
                messageResourceId = R.string.error_server_general,
                messageSpans = null,
                iconBackgroundResourceId = DesignR.color.snackbar_error_background,
                iconResourceId = R.drawable.ic_snackbar_error
            )
        )
    }

    private fun hideErrorSnackbar() {
        analyticsTracker?.hideSnackbar("account_error")
    }

    /**
     * The requestId from the event goes to the dialog; as with the file-size dialog, the tag stops
     * a duplicate.
     */
    private fun showLogoutDialog(requestId: String) {
        if (childFragmentManager.findFragmentByTag("LOGOUT_DIALOG") == null) {
            AlertDialogFragment.builder()
                .setRequestId(requestId)
                .setTitle(getString(R.string.logout_title))
                .setMessage(getString(R.string.logout_message))
                .setPositiveButtonText(getString(R.string.logout_ok))
                .setNegativeButtonText(getString(R.string.logout_cancel))
                .show(childFragmentManager, "LOGOUT_DIALOG")
        }
    }

    /**
     * messageResId is a string resource id taken from ShowMessageAction's code; the toast is shown
     * against the root layout.
     */
    private fun showMessage(messageResId: Int) {
        requireContext().showToast(binding.accountRootLayout, getString(messageResId), false)
    }

    private fun onAvatarClick(view: View) {
        viewModel.onPaymentMethodsClicked()
    }

    private fun onBalanceClick(view: View) {
        viewModel.onUsernameClicked()
    }

    /**
     * Makes the same call as the NavigateToEditUsernameAction branch in handleEvent.
     */
    private fun onLogoutClick(view: View) {
        viewModel.onNaviBannerClicked()
    }

    private fun onBannerPrimaryClick(view: View) {
        viewModel.onNaviUnlinked()
    }

    private fun onBannerSecondaryClick(view: View) {
        viewModel.onNaviLinkClicked()
    }

    private fun loadPrimaryColor() = ResourcesCompat.getColor(resources, DesignR.color.primary, null)

    private fun loadSecondaryColor() = ResourcesCompat.getColor(resources, DesignR.color.secondary, null)

    private fun loadAvatarSize() = resources.getDimensionPixelSize(R.dimen.account_avatar_border_width)

    /**
     * The nullable cast keeps a null result, which turns every snackbar call into a no-op.
     */
    private fun createRouter(): AnalyticsTracker? {
        return resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    /**
     * The fragment has no arguments, so create only builds a new instance.
     */
    companion object Factory {
        fun create() = AccountFragment()
    }

}
