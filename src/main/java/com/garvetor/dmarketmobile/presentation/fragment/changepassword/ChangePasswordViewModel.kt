/*
 * Drives a password screen in three modes (changing, creating or resetting a password). It checks
 * the entered fields against password rules from remote config and sends the request to the
 * injected interactor. Input callbacks from the view call validateFields, which builds each
 * field's error, shows only the errors of fields that had focus, writes them into the shared view
 * state and reports whether the input passes. Three focus flags are the only other state, and they
 * are saved to and restored from a Bundle. onButtonClicked is the submit path: it turns all flags
 * on, validates, shows loading and routes by screen type to one interactor call, whose completion
 * hides loading again.
 */
package com.garvetor.dmarketmobile.presentation.fragment.changepassword

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import com.garvetor.dmarketmobile.remote.config.api.model.PasswordConfig
import app.coroutines.ResultHandler
import configkeys.PasswordConfigRequest
import kyccard.KycCardState
import app.payment2.NavigationHelper
import app.market.model.AuthResult
import app.market.model.AuthResult2
import app.market.model.Result2
import app.mvi2.BaseViewModel
import app.presentation.state.BaseViewState as ChangePasswordViewEvent
import app.mvi2.ViewState
import app.presentation.state.ChangePasswordViewState
import app.presentation.state.CloseScreenEvent
import app.presentation.state.FocusOldPasswordEvent
import app.presentation.state.HideSuccessDelayedEvent
import app.presentation.state.MessageState
import app.presentation.state.PasswordChangeErrorEvent
import app.presentation.state.ScreenNavigationEvent
import app.presentation.state.ShowScreenEvent
import app.presentation.state.SuccessMessageEvent
import config.RemoteConfig
import app.resources3.ResourceIds2
import app.logging.TelemetryController
import app.filter.label.TextState
import textformat.merge
import texts.ColorResIds
import validation.hasNoError

/**
 * type decides which fields are validated and which interactor call is made, and it never changes
 * after construction.
 */
class ChangePasswordViewModel(
    private val type: ChangePasswordScreenType,
    private val remoteConfig: RemoteConfig,
    private val changePasswordInteractor: NavigationHelper
) : BaseViewModel<ChangePasswordViewState, ChangePasswordViewEvent>() {

    /**
     * Read once, on first use, from remote config, with PasswordConfig() used when the lookup
     * yields no value. The init block reads defaultPasswordState, so this lookup already runs
     * during construction.
     */
    private val passwordConfig by lazy {
        remoteConfig.getConfig(PasswordConfigRequest())
            .getOrDefault(PasswordConfig())
    }
    /**
     * Hint shown under the new password, e.g. the minLengthHint template filled with "8" when
     * minLength is 8. validateFields also wraps it to build the colored hint.
     */
    private val defaultPasswordState by lazy {
            TextState.StringResTemplate(
                ColorResIds.minLengthHint,
                arrayOf(TextState.CharSequenceText(passwordConfig.minLength.toString()))
            )
    }
    /**
     * A field's error is only shown once its flag is true. The submit callbacks and
     * onButtonClicked set these flags to true, and only restoreState can set them back to false.
     */
    private var oldHadFocus: Boolean = false
    private var newHadFocus: Boolean = false
    private var reenterHadFocus: Boolean = false

    init {
        // The old password field is visible only for Change, and validateFields builds an old
        // password error only for that same type.
        state.value = ChangePasswordViewState(
            isLoadingShown = false,
            isOldPasswordVisible = type == ChangePasswordScreenType.Change,
            actionButtonResourceId = getTitleResId(type),
            oldPasswordErrorTextState = null,
            newPasswordHintTextViewState = defaultPasswordState,
            isNewPasswordErrorShown = false,
            reenterNewPasswordErrorResourceId = null
        )
    }

    /**
     * Each click that passes validation sends one interactor request, chosen by type.
     */
    fun onButtonClicked(
        old: String,
        new: String,
        reenterNew: String
    ) {
        events.value = FocusOldPasswordEvent
        events.value = PasswordChangeErrorEvent
        // Marking all three fields as focused makes every requested error visible, so a user who
        // never touched a field still sees why the submit was refused.
        oldHadFocus = true
        newHadFocus = true
        reenterHadFocus = true

        val isValidated = validateFields(
            oldPassword = old,
            newPassword = new,
            reenterNewPassword = reenterNew,
            validateOld = true,
            validateNew = true,
            validateReenter = true
        )

        // Returns with loading still hidden, because the errors just written into state explain
        // the refusal.
        if (!isValidated) {
            return
        }

        // Loading is switched on before the request and off again in handleCompletion, and
        // onBackPressed ignores back presses while it is on.
        state.value?.let { currentState ->
            state.value = currentState.copy(isLoadingShown = true)
        }

        // These local helpers are shared by all three branches below as the onError and
        // onCompletion callbacks. On error the throwable is recorded before the generic message is
        // shown.
        fun handleError(throwable: Throwable) {
            TelemetryController.logger.recordException(throwable)
            events.value = MessageState(ResourceIds2.genericError)
        }

        fun handleCompletion() {
            state.value?.let { currentState ->
                state.value = currentState.copy(isLoadingShown = false)
            }
        }

        when (type) {
            ChangePasswordScreenType.Change -> changePasswordInteractor.searchByName(
                old,
                new,
                viewModelScope,
                ResultHandler(
                    onSuccess = { result: Any? ->
                        when (result) {
                            // Unit is accepted as success alongside AuthResult2.Success, and any
                            // other result value emits no event.
                            AuthResult2.Success, Unit -> {
                                events.value = ScreenNavigationEvent(type, true)
                            }
                            is AuthResult2.Failure -> {
                                // The error type is mapped by getChangeErrorResId, e.g.
                                // OLD_PASSWORD_DOES_NOT_MATCH becomes the oldPasswordMismatch
                                // message.
                                events.value = MessageState(getChangeErrorResId(result.errorType))
                            }
                        }
                    },
                    onError = ::handleError,
                    onCompletion = ::handleCompletion
                )
            )
            // Create sends only the new password, and its failures map through
            // getRecoveryErrorResId instead. Reset also sends type.recoveryKey and hands its
            // result to handleResetPasswordResult.
            ChangePasswordScreenType.Create -> changePasswordInteractor.searchSuggestions(
                new,
                viewModelScope,
                ResultHandler(
                    onSuccess = { result: Any? ->
                        when (result) {
                            Result2.Success, Unit -> {
                                events.value = ScreenNavigationEvent(type, true)
                            }
                            is Result2.Failure -> {
                                events.value = MessageState(getRecoveryErrorResId(result.errorType))
                            }
                        }
                    },
                    onError = ::handleError,
                    onCompletion = ::handleCompletion
                )
            )
            is ChangePasswordScreenType.Reset -> changePasswordInteractor.searchByCategory(
                new,
                type.recoveryKey,
                viewModelScope,
                ResultHandler(
                    onSuccess = ::handleResetPasswordResult,
                    onError = ::handleError,
                    onCompletion = ::handleCompletion
                )
            )
        }
    }

    /**
     * Emits the same event that onButtonClicked and onDismiss begin with.
     */
    fun clearEvents() {
        events.value = FocusOldPasswordEvent
    }

    /**
     * Marks only the new field as focused. Passing null for the old and re-entered passwords keeps
     * their current errors in state rather than rebuilding them.
     */
    fun submitNewPassword(new: String) {
        newHadFocus = true
        validateFields(
            oldPassword = null,
            newPassword = new,
            reenterNewPassword = null,
            validateOld = true,
            validateNew = true,
            validateReenter = true
        )
    }

    /**
     * The newHadFocus parameter shadows the field of the same name. Here it only turns off
     * validateNew, so passing true hides the new password error, while validateFields still reads
     * the field.
     */
    fun submitNewPasswordFlags(
        newHadFocus: Boolean,
        old: String,
        new: String,
        reenterNew: String
    ) {
        validateFields(
            oldPassword = old,
            newPassword = new,
            reenterNewPassword = reenterNew,
            validateOld = true,
            validateNew = !newHadFocus,
            validateReenter = true
        )
    }

    /**
     * Marks the re-enter field as focused. With both the new and re-entered passwords given, the
     * match check runs again, e.g. "abc" against "abd" gives reenterMismatch.
     */
    fun submitReenterPassword(new: String, reenterNew: String) {
        reenterHadFocus = true
        validateFields(
            oldPassword = null,
            newPassword = new,
            reenterNewPassword = reenterNew,
            validateOld = true,
            validateNew = true,
            validateReenter = true
        )
    }

    /**
     * Marks the old field as focused and rebuilds only the old password error, which is built only
     * in Change mode.
     */
    fun submitOldPassword(old: String) {
        oldHadFocus = true
        validateFields(
            oldPassword = old,
            newPassword = null,
            reenterNewPassword = null,
            validateOld = true,
            validateNew = true,
            validateReenter = true
        )
    }

    /**
     * Passing true for reenterPasswordHadFocus hides the re-enter error on this pass without
     * touching the reenterHadFocus field.
     */
    fun submitPasswordChange(
        reenterPasswordHadFocus: Boolean,
        old: String,
        new: String,
        reenterNew: String
    ) {
        validateFields(
            oldPassword = old,
            newPassword = new,
            reenterNewPassword = reenterNew,
            validateOld = true,
            validateNew = true,
            validateReenter = !reenterPasswordHadFocus
        )
    }

    /**
     * The oldHadFocus parameter shadows the field. Passing true hides the old password error on
     * this pass, while validateFields still checks the field.
     */
    fun submitReenterValidation(
        oldHadFocus: Boolean,
        old: String,
        new: String,
        reenterNew: String
    ) {
        validateFields(
            oldPassword = old,
            newPassword = new,
            reenterNewPassword = reenterNew,
            validateOld = !oldHadFocus,
            validateNew = true,
            validateReenter = true
        )
    }

    override fun restoreState(parcelable: Parcelable?) {
        // A null or non-Bundle argument leaves the flags unchanged, and keys absent from the
        // Bundle read as false.
        val bundle = parcelable as? Bundle ?: return
        oldHadFocus = bundle.getBoolean(KEY_OLD_PASSWORD_FOCUS)
        newHadFocus = bundle.getBoolean(KEY_NEW_PASSWORD_FOCUS)
        reenterHadFocus = bundle.getBoolean(KEY_REENTER_PASSWORD_FOCUS)
    }

    override fun saveState(): Parcelable {
        // The keys must match those read in restoreState.
        return bundleOf(
            KEY_OLD_PASSWORD_FOCUS to oldHadFocus,
            KEY_NEW_PASSWORD_FOCUS to newHadFocus,
            KEY_REENTER_PASSWORD_FOCUS to reenterHadFocus
        )
    }

    fun onBackPressed() {
        // takeIf yields null when loading is off or state is null, so run emits the cancel
        // navigation. While a request is loading, the back press does nothing.
        state.value?.takeIf { it.isLoadingShown } ?: run {
            events.value = ScreenNavigationEvent(type, false)
        }
    }

    fun onDismiss() {
        events.value = FocusOldPasswordEvent
        // The false flag marks navigation without a completed request, as opposed to the true sent
        // on success.
        events.value = ScreenNavigationEvent(type, false)
    }

    /**
     * Builds the requested error of each field and shows it only when its validate argument is set
     * and its focus field is true. The shown set is written into state when it differs from what
     * is stored. The return value uses the requested errors, not the shown ones, so input can fail
     * while no error is visible, e.g. an empty re-entered password in a field that never had
     * focus.
     */
    private fun validateFields(
        oldPassword: String?,
        newPassword: String?,
        reenterNewPassword: String?,
        validateOld: Boolean,
        validateNew: Boolean,
        validateReenter: Boolean
    ): Boolean {
        events.value = PasswordChangeErrorEvent
        // Without a state nothing can be written, and the input counts as invalid.
        val currentState = state.value ?: return false
        // A null input means the value was not given, so the error already in state is kept for
        // that field instead of being rebuilt.
        val requestedOldErrorState = if (type == ChangePasswordScreenType.Change && oldPassword != null) {
            buildCurrentPasswordRule(oldPassword)
        } else {
            currentState.oldPasswordErrorTextState
        }
        val requestedNewErrorState = if (newPassword != null) {
            buildPasswordRules(newPassword, passwordConfig)
        } else {
            // The stored hint counts as an error only when isNewPasswordErrorShown is set, and is
            // otherwise treated as null.
            currentState.newPasswordHintTextViewState.takeIf { currentState.isNewPasswordErrorShown }
        }
        // The re-enter check needs both passwords, so passing only one of them keeps the previous
        // result.
        val requestedReenterErrorState = if (newPassword != null && reenterNewPassword != null) {
            buildReenterRule(newPassword, reenterNewPassword)
        } else {
            currentState.reenterNewPasswordErrorResourceId
        }
        val shownOldErrorState = requestedOldErrorState.takeIf { validateOld && oldHadFocus }
        val shownNewErrorState = requestedNewErrorState.takeIf { validateNew && newHadFocus }
        val shownReenterErrorState = requestedReenterErrorState.takeIf { validateReenter && reenterHadFocus }

        // State is written only when a shown value differs from the stored one.
        val shouldUpdateValidationState = currentState.oldPasswordErrorTextState != shownOldErrorState ||
            currentState.newPasswordHintTextViewState != shownNewErrorState ||
            currentState.reenterNewPasswordErrorResourceId != shownReenterErrorState
        if (shouldUpdateValidationState) {
            state.value = currentState.copy(
                oldPasswordErrorTextState = shownOldErrorState,
                newPasswordHintTextViewState = shownNewErrorState?.let {
                    // The hint text stays defaultPasswordState. A shown error only wraps it in
                    // ColoredText with ColorResources.primary, and isNewPasswordErrorShown records
                    // the switch.
                    KycCardState.ColoredText(ColorResources.primary, defaultPasswordState)
                } ?: defaultPasswordState,
                isNewPasswordErrorShown = shownNewErrorState != null,
                reenterNewPasswordErrorResourceId = shownReenterErrorState
            )
        }

        // Each requested error must pass hasNoError for the input to be accepted.
        return requestedOldErrorState.hasNoError() &&
            requestedNewErrorState.hasNoError() &&
            requestedReenterErrorState.hasNoError()
    }

    /**
     * The success message and its delayed hide are emitted first for every result. Then Unit or
     * AuthResult.Success closes the screen, while IpConfirmation, TwoFAVerify or Failure open the
     * logged-out prompt in its Default variant.
     */
    private fun handleResetPasswordResult(resetPasswordResult: Any?) {
        events.value = SuccessMessageEvent(ColorResIds.successMessage)
        events.value = HideSuccessDelayedEvent()
        when (resetPasswordResult) {
            Unit, is AuthResult.Success -> events.value = CloseScreenEvent
            is AuthResult.IpConfirmation,
            is AuthResult.TwoFAVerify,
            is AuthResult.Failure -> {
                events.value = ShowScreenEvent(LoggedOutPromptScreenType.Variant.Default)
            }
        }
    }

    companion object {
        /**
         * Bundle keys for the three focus flags.
         */
        private const val KEY_OLD_PASSWORD_FOCUS = "old_had_focus"
        private const val KEY_NEW_PASSWORD_FOCUS = "new_had_focus"
        private const val KEY_REENTER_PASSWORD_FOCUS = "reenter_had_focus"

        private fun getTitleResId(type: ChangePasswordScreenType): Int {
            return when (type) {
                ChangePasswordScreenType.Change -> ResourceIds2.changeTitle
                ChangePasswordScreenType.Create -> ColorResIds.createTitle
                is ChangePasswordScreenType.Reset -> ColorResIds.resetTitle
            }
        }

        /**
         * Only two error types get their own message, and every other type falls back to
         * genericError.
         */
        private fun getChangeErrorResId(errorType: AuthResult2.ErrorType): Int {
            return when (errorType) {
                AuthResult2.ErrorType.OLD_PASSWORD_DOES_NOT_MATCH -> ResourceIds2.oldPasswordMismatch
                AuthResult2.ErrorType.PASSWORD_NOT_STRONG_ENOUGH -> ResourceIds2.passwordNotStrong
                else -> ResourceIds2.genericError
            }
        }

        /**
         * Only PASSWORD_NOT_STRONG_ENOUGH has its own message here.
         */
        private fun getRecoveryErrorResId(errorType: Result2.ErrorType): Int {
            return when (errorType) {
                Result2.ErrorType.PASSWORD_NOT_STRONG_ENOUGH -> ResourceIds2.passwordNotStrong
                else -> ResourceIds2.genericError
            }
        }

        /**
         * Returns null when the password meets the config and an error text otherwise. An empty
         * password returns the plain newPasswordRequired text, which is not wrapped in
         * requirementsRule.
         */
        private fun buildPasswordRules(password: String, config: PasswordConfig): TextState? {
            if (password.isEmpty()) {
                return TextState.StringRes(ResourceIds2.newPasswordRequired)
            }

            // When no character-class minimum is above zero, only the length is checked, and the
            // error names just the length rule.
            val localizedRulesError = if (config.uppercaseCharsMinCount <= 0 &&
                config.lowercaseCharsMinCount <= 0 &&
                config.digitsMinCount <= 0
            ) {
                if (password.length < config.minLength) {
                    TextState.StringResTemplate(
                        ColorResIds.minLengthRule,
                        arrayOf(TextState.CharSequenceText(config.minLength.toString()))
                    )
                } else {
                    null
                }
            } else {
                var uppercaseCount = 0
                var digitsCount = 0
                var lowercaseCount = 0
                // Each character counts toward one class only, digits checked first
                for (char in password) {
                    when {
                        char.isDigit() -> digitsCount++
                        char.isUpperCase() -> uppercaseCount++
                        char.isLowerCase() -> lowercaseCount++
                    }
                }
                // Example: minLength 8, uppercase 1, lowercase 0, digits 1 and the password
                // "abcdefgh". The length is 8 and the uppercase count is 0, so the uppercase check
                // fails.
                val isLengthValid = password.length >= config.minLength
                val isUppercaseValid = uppercaseCount >= config.uppercaseCharsMinCount
                val isLowercaseValid = lowercaseCount >= config.lowercaseCharsMinCount
                val isDigitsValid = digitsCount >= config.digitsMinCount
                if (isLengthValid && isUppercaseValid && isLowercaseValid && isDigitsValid) {
                    null
                } else {
                    // The error lists every configured rule, not only the failed ones. For the
                    // example above it holds the length rule, then upperCaseRule filled with 1,
                    // then digitsRule filled with 1, with each later part preceded by ", ".
                    val lengthRuleText = TextState.StringResTemplate(
                        ColorResIds.minLengthRule,
                        arrayOf(TextState.CharSequenceText(config.minLength.toString()))
                    )
                    // Lowercase has no text of its own and appears only together with uppercase in
                    // upperAndLowerRule, so a lowercase-only minimum is checked but not named.
                    val uppercaseOrLowercaseRule = if (config.uppercaseCharsMinCount > 0) {
                        if (config.lowercaseCharsMinCount > 0) {
                            TextState.StringResTemplate(
                                ColorResIds.upperAndLowerRule,
                                arrayOf(
                                    TextState.CharSequenceText(config.uppercaseCharsMinCount.toString()),
                                    TextState.CharSequenceText(config.lowercaseCharsMinCount.toString())
                                )
                            )
                        } else {
                            TextState.StringResTemplate(
                                ColorResIds.upperCaseRule,
                                arrayOf(TextState.CharSequenceText(config.uppercaseCharsMinCount.toString()))
                            )
                        }
                    } else {
                        null
                    }
                    val digitsRule = if (config.digitsMinCount > 0) {
                        TextState.StringResTemplate(
                            ColorResIds.digitsRule,
                            arrayOf(TextState.CharSequenceText(config.digitsMinCount.toString()))
                        )
                    } else {
                        null
                    }
                    merge(
                        merge(
                            lengthRuleText,
                            uppercaseOrLowercaseRule?.let { merge(TextState.CharSequenceText(", "), it) },
                        ),
                        digitsRule?.let { merge(TextState.CharSequenceText(", "), it) }
                    )
                }
            }

            return localizedRulesError?.let {
                // Wraps the rule list in the requirementsRule template, and a null list means no
                // error.
                TextState.StringResTemplate(ColorResIds.requirementsRule, arrayOf(it))
            }
        }

        /**
         * Only emptiness is checked here, so any non-empty current password passes.
         */
        private fun buildCurrentPasswordRule(password: String): TextState? {
            if (password.isEmpty()) {
                return TextState.StringRes(ResourceIds2.currentPasswordRequired)
            }
            return null
        }

        /**
         * Emptiness is checked before equality, so an empty re-entry reports reenterRequired even
         * when the new password is also empty.
         */
        private fun buildReenterRule(newPassword: String, reenterNewPassword: String): Int? {
            return when {
                reenterNewPassword.isEmpty() -> ResourceIds2.reenterRequired
                newPassword != reenterNewPassword -> ResourceIds2.reenterMismatch
                else -> null
            }
        }
    }
}
