/*
 * Names the delete-account screen to show and its optional arguments. It serves as both view state
 * and event.
 */
package deleteaccount

import android.os.Bundle
import com.garvetor.dmarketmobile.presentation.fragment.deleteaccount.DeleteAccountScreen

class DeleteAccountState(
    val screen: DeleteAccountScreen,
    val args: Bundle? = null,
) : DeleteAccountViewState, DeleteAccountEvent
