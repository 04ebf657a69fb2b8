package accountscreen

import app.loginaction.SealedAction

/**
 * One-off events of the account (profile) screen, sent by AccountViewModel and handled by
 * AccountFragment. The events that carry a value (EmailAction, UrlAction, RequestIdAction,
 * CurrentUsernameAction) stand in app.loginaction.
 */
data object ShowErrorAction : SealedAction()

data object DismissErrorAction : SealedAction()

data object ShowRegistrationSuccessAction : SealedAction()

data object ShowMissingEmailAction : SealedAction()

data object ShowMissingPasswordAction : SealedAction()

/** A toast with the given string resource. */
data class ShowMessageAction(val code: Int) : SealedAction()

data object PickUserImageAction : SealedAction()

data object OpenAppSettingsAction : SealedAction()

data object ShowFileSizeErrorAction : SealedAction()

data object OpenLanguageAction : SealedAction()

/** enabled: a new password is to be created (the user has none set yet). */
data class ChangePasswordAction(val enabled: Boolean) : SealedAction()

data object OpenCurrencyAction : SealedAction()

data object OpenHelpAction : SealedAction()

data object OpenDeleteAccountAction : SealedAction()

data object OpenBalanceAction : SealedAction()

data object OpenTradeLinkAction : SealedAction()

data object OpenPaymentMethodsAction : SealedAction()

data object OpenTwoFactorAction : SealedAction()

data object OpenApiKeysAction : SealedAction()

data object OpenSessionsAction : SealedAction()

data object OpenFaqAction : SealedAction()

data object OpenCookiesAction : SealedAction()

data object OpenSecurityAction : SealedAction()

data object OpenPhoneAction : SealedAction()

data object OpenNotificationSettingsAction : SealedAction()

data object OpenBillingAction : SealedAction()

data object OpenTermsAction : SealedAction()

data object OpenPrivacyAction : SealedAction()

data object OpenAddressAction : SealedAction()

data object ShowEmailTooltipAction : SealedAction()

data object OpenPublicKeyAction : SealedAction()

data object ShowSoftBanAction : SealedAction()

/*
 * Sent by the view model where no event above matched what it reports; the fragment has no
 * branch for them.
 */
data object DisplaySetPasswordToast : SealedAction()

data object DisplayUpdatedPasswordToast : SealedAction()

data object UsernameChangedAction : SealedAction()

data object NavigateToEditUsernameAction : SealedAction()
