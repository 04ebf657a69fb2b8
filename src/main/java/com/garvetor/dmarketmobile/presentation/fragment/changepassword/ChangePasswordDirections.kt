/*
 * Creates navigation directions that leave the change-password screen, going either home or to a
 * logged-out prompt. Callers use the companion factories, which wrap the arguments in private data
 * classes. Each class reports a fixed action id. Every time its arguments are read, it builds a
 * new Bundle under fixed string keys, and the destination must read those keys back exactly. A
 * custom argument type is stored as Parcelable when its class implements that interface, and
 * otherwise as Serializable.
 */
package com.garvetor.dmarketmobile.presentation.fragment.changepassword

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The constructor is private and the class is abstract, so it is never created; only the companion
 * factories are used.
 */
public abstract class ChangePasswordDirections private constructor() {
  private data class ActionChangePasswordToHome(
    public val navigationDestination: String? = null,
    public val gameId: String? = null,
    public val title: String? = null,
    public val listOptions: ListOptions? = null,
    public val historyOptions: HistoryOptions? = null,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.actionChangePasswordToHome

    /**
     * Null fields are still written, so each key exists in the Bundle with a null value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("navigation_destination", this.navigationDestination)
        result.putString("game_id", this.gameId)
        result.putString("title", this.title)
        // The check looks at the declared class, not the value, so a null listOptions still takes
        // the Parcelable branch. A type that implements neither interface is left out of the
        // Bundle.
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

  private data class ActionChangePasswordToLoggedOutPrompt(
    public val screenType: LoggedOutPromptScreenType? = null,
  ) : NavDirections {
    public override val actionId: Int = ResourceIds.actionChangePasswordToLoggedOutPrompt

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)) {
          // This key is camelCase, unlike the snake_case keys of the home action, and the
          // destination must use this exact spelling.
          result.putParcelable("screenType", this.screenType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoggedOutPromptScreenType::class.java)) {
          result.putSerializable("screenType", this.screenType as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionToHome(
      navigationDestination: String? = null,
      gameId: String? = null,
      title: String? = null,
      listOptions: ListOptions? = null,
      historyOptions: HistoryOptions? = null,
    ): NavDirections = ActionChangePasswordToHome(navigationDestination, gameId,
        title, listOptions, historyOptions)

    /**
     * screenType has no default, so callers must always pass it, even if it is null.
     */
    public fun actionToLoggedOutPrompt(screenType: LoggedOutPromptScreenType?): NavDirections =
        ActionChangePasswordToLoggedOutPrompt(screenType)
  }
}
