/*
 * Builds the navigation directions from the account-not-connected screen to external login. The
 * screen type is stored in a Bundle under the key "type". Callers can only get these directions
 * through the companion function, and they receive them typed as NavDirections.
 */
package com.garvetor.dmarketmobile.presentation.fragment.accountnotconnected

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import java.io.Serializable

internal class AccountNotConnectedFragmentDirections private constructor() {
  private data class ActionAccountNotConnectedToExternalLogin(
    public val type: ExternalLoginScreenType
  ) : NavDirections {
    /**
     * NavController uses this id to find the matching action in the graph.
     */
    public override val actionId: Int = ResourceIds.toExternalLogin

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built each time the arguments are read.
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable. A type that implements neither makes the arguments throw
        // UnsupportedOperationException as soon as they are read at navigation time.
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

  public companion object {
    public fun actionToExternalLogin(type: ExternalLoginScreenType): NavDirections =
        ActionAccountNotConnectedToExternalLogin(type)
  }
}
