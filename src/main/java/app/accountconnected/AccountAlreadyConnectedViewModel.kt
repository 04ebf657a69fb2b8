/*
 * Builds a fixed screen state for a sign-in provider that is already linked and turns button taps
 * into events. The constructor writes one view state at once. It fills the title, heading and
 * message templates with the provider's name resource and picks the icon and tint through two when
 * lookups. This class never sets the state again; the three click handlers only post events
 * through the base class's event holder.
 */
package app.accountconnected

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.resources3.ColorResources
import app.filter.label.TextState.StringRes
import app.filter.label.TextState.StringResTemplate
import app.mvi2.BaseViewModel
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.SignInProvider

class AccountAlreadyConnectedViewModel(
    signInProvider: SignInProvider
) : BaseViewModel<AccountAlreadyConnectedViewState, AccountAlreadyConnectedEvent>() {

    /**
     * Runs during construction, so a state exists before any click handler can run. All three text
     * templates get the same single argument, the provider's name resource, and the progress view
     * starts hidden.
     */
    init {
        mutableViewState().setValue(
                AccountAlreadyConnectedViewState(
                        actionBarTitleTextState = StringResTemplate(
                                value = R.string.account_already_connected_title,
                                arguments = arrayOf(StringRes(value = signInProvider.nameResourceId))
                        ),
                        isProgressViewVisible = false,
                        providerIconResId = getProviderIconResId(signInProvider),
                        providerBackgroundTintResId = getProviderBackgroundTintResId(signInProvider),
                        contentTitleTextState = StringResTemplate(
                                value = R.string.account_already_connected_content_title,
                                arguments = arrayOf(StringRes(value = signInProvider.nameResourceId))
                        ),
                        contentMessageTextState = StringResTemplate(
                                value = R.string.account_already_connected_content_message,
                                arguments = arrayOf(StringRes(value = signInProvider.nameResourceId))
                        )
                )
        )
    }

    @DrawableRes
    private fun getProviderIconResId(signInProvider: SignInProvider): Int? {
        // Example: TWITCH gives R.drawable.ic_twitch, while STEAM and LIFE_BEYOND give null, which
        // the state keeps as no icon.
        return when (signInProvider) {
            SignInProvider.STEAM -> null
            SignInProvider.TWITCH -> R.drawable.ic_twitch
            SignInProvider.TWITTER -> R.drawable.ic_twitter
            SignInProvider.LIFE_BEYOND -> null
        }
    }

    @ColorRes
    private fun getProviderBackgroundTintResId(signInProvider: SignInProvider): Int? {
        // Matches the icon lookup: only TWITCH and TWITTER get a tint, and the other two providers
        // give null.
        return when (signInProvider) {
            SignInProvider.STEAM -> null
            SignInProvider.TWITCH -> ColorResources.twitch_background_tint
            SignInProvider.TWITTER -> ColorResources.twitter_background_tint
            SignInProvider.LIFE_BEYOND -> null
        }
    }

    /**
     * Each tap creates a new event object, so repeated taps post separate instances.
     */
    fun onPrimaryButtonClick() {
        mutableEvent().setValue(PrimaryButtonClicked())
    }

    fun onSecondaryButtonClick() {
        mutableEvent().setValue(SecondaryButtonClicked())
    }

    fun onCloseClick() {
        mutableEvent().setValue(CloseClicked())
    }
}
