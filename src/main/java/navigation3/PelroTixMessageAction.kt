/*
 * Navigation event for a message about a PelroTix, with title and body text plus an integer level.
 */
package navigation3

import app.filter.label.TextState
import com.garvetor.dmarketmobile.model.offer.PelroTix

class PelroTixMessageAction(
    val detailedTransaction: PelroTix,
    val titleTextState: TextState,
    val messageTextState: TextState,
    val level: Int,
) : NavigationAction()
