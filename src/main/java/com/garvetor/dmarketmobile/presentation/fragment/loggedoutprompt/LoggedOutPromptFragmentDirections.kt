/*
 * Builds the navigation directions for every route that leaves the logged-out prompt. Each
 * companion factory wraps its arguments in a private data class that supplies an action id and
 * builds a Bundle from those arguments. Strings go in with putString. Custom types are stored as
 * Parcelable when their class implements it, otherwise as Serializable. When a type is neither, a
 * required argument throws, while a nullable one is left out of the Bundle. The default
 * destination uses ActionOnlyNavDirections and carries no arguments. Being data classes, two
 * directions with equal arguments compare equal.
 */
package com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means this type is only ever used through its companion factories.
 */
abstract class LoggedOutPromptFragmentDirections private constructor() {
  public companion object {
    public fun actionToEmailVerification(type: EmailVerificationScreenType, email: String):
        NavDirections = ActionToEmailVerification(type, email)

    public fun actionToExternalLogin(type: ExternalLoginScreenType): NavDirections =
        ActionToExternalLogin(type)

    public fun actionToDefaultDestination(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.actionLoggedOutPromptToDefaultDestination)

    /**
     * Every parameter defaults to null, so a bare actionToHome() call still writes the three
     * string keys with null values.
     */
    public fun actionToHome(
      navigationDestination: String? = null,
      gameId: String? = null,
      title: String? = null,
      listOptions: ListOptions? = null,
      historyOptions: HistoryOptions? = null,
    ): NavDirections = ActionToHome(navigationDestination, gameId, title, listOptions, historyOptions)

    public fun actionToLoggedOutPrompt(screenType: LoggedOutPromptScreenType?): NavDirections =
        ActionToLoggedOutPrompt(screenType)

    /** Starting over leaves the prompt for the home screen, as actionToHome() does. */
    public fun actionToStartOver(): NavDirections = actionToHome()

    public fun actionToMarkdownAgreement(type: MarkdownAgreementScreenType): NavDirections =
        ActionToMarkdownAgreement(type)

    public fun actionToTwoFAVerification(
      signInProvider: SignInProvider?,
      email: String?,
      resultHash: String,
    ): NavDirections = ActionToTwoFAVerification(signInProvider, email, resultHash)
  }

  /**
   * Holds the home-route arguments until navigation reads them through the arguments getter.
   */
  private data class ActionToHome(
    private val navigationDestination: String?,
    private val gameId: String?,
    private val title: String?,
    private val listOptions: ListOptions?,
    private val historyOptions: HistoryOptions?,
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionLoggedOutPromptToHome

    /**
     * The getter runs on every access, so each read builds a new Bundle from the stored fields.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("navigation_destination", this.navigationDestination)
      result.putString("game_id", this.gameId)
      result.putString("title", this.title)
      // The check looks at the declared class, not the value, so a null listOptions is still
      // written under its key in whichever branch matches.
      if (Parcelable::class.java.isAssignableFrom(ListOptions::class.java)) {
        result.putParcelable("list_options", this.listOptions as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ListOptions::class.java)) {
        result.putSerializable("list_options", this.listOptions as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
        result.putParcelable("history_options", this.historyOptions as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
        result.putSerializable("history_options", this.historyOptions as Serializable?)
      }
      return result
    }
  }

  /**
   * Both arguments are non-null, so this route always has a screen type and an email to pass on.
   */
  private data class ActionToEmailVerification(
    private val type: EmailVerificationScreenType,
    private val email: String,
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionLoggedOutPromptToEmailVerification

    override val arguments: Bundle get() {
      val result = Bundle()
      // The type is required, so the cast has no nullable form, unlike the casts in the home
      // route.
      if (Parcelable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(EmailVerificationScreenType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        // This error surfaces only when the arguments are read at navigation time, not when the
        // factory is called.
        throw UnsupportedOperationException(EmailVerificationScreenType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The "email" and "type" keys must match the names the receiving screen reads from the
      // Bundle.
      result.putString("email", this.email)
      return result
    }
  }

  /**
   * Only the screen type is passed, under the same "type" key that the other routes use.
   */
  private data class ActionToExternalLogin(
    private val type: ExternalLoginScreenType,
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionLoggedOutPromptToExternalLogin

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ExternalLoginScreenType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(ExternalLoginScreenType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The route reopens the prompt itself, with a screen type that may be null.
   */
  private data class ActionToLoggedOutPrompt(
    private val screenType: LoggedOutPromptScreenType?,
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionLoggedOutPromptToLoggedOutPrompt

    override val arguments: Bundle get() {
      val result = Bundle()
      // The screenType key uses camel case, unlike the snake-case keys of the home route; each key
      // must match what the prompt reads back.
      if (Parcelable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)) {
        result.putParcelable("screenType", this.screenType as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)) {
        result.putSerializable("screenType", this.screenType as Serializable?)
      }
      return result
    }
  }

  private data class ActionToMarkdownAgreement(
    private val type: MarkdownAgreementScreenType,
  ) : NavDirections {
    /**
     * Follows the same required-argument pattern as email verification, throwing if the type
     * cannot be bundled.
     */
    override val actionId: Int = ResourceIds.actionLoggedOutPromptToMarkdownAgreement

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(MarkdownAgreementScreenType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Only resultHash is required; the provider and email may both be null.
   */
  private data class ActionToTwoFAVerification(
    private val signInProvider: SignInProvider?,
    private val email: String?,
    private val resultHash: String,
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionLoggedOutPromptToTwoFAVerification

    override val arguments: Bundle get() {
      val result = Bundle()
      // The provider is nullable, yet a type that is neither Parcelable nor Serializable still
      // throws here, unlike the home route's nullable arguments.
      if (Parcelable::class.java.isAssignableFrom(SignInProvider::class.java)) {
        result.putParcelable("signInProvider", this.signInProvider as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SignInProvider::class.java)) {
        result.putSerializable("signInProvider", this.signInProvider as Serializable?)
      } else {
        throw UnsupportedOperationException(SignInProvider::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null email is stored as a null string under the key rather than being left out.
      result.putString("email", this.email)
      result.putString("result_hash", this.resultHash)
      return result
    }
  }
}
