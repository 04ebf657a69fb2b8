/*
 * Models navigation targets as a sealed set of data classes, so a when expression over Destination
 * can cover every case without an else branch. All but UserOffer carry a destination string
 * alongside their screen-specific values.
 */
package navigation2

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions

sealed interface Destination {
  /**
   * Only destination is required; gameId, title and listOptions default to null when left out.
   */
  data class Home(val destination: String, val gameId: String? = null, val title: String? = null,
                  val listOptions: ListOptions? = null) : Destination

  data class PasswordRecovery(val destination: String, val recoveryKey: String) : Destination
  data class SignInAfterEmailConfirm(val destination: String,
                                     val isSuccess: Boolean) : Destination

  data class SignInWithIpConfirm(val destination: String, val resultHash: String) : Destination

  data class UserOffer(val userOfferId: String, val filterHolderType: FilterHolderType) :
    Destination

  data class Notifications(val destination: String, val transactionId: String? = null) : Destination
}
