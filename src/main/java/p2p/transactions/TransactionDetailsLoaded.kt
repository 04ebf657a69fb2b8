/*
 * Event bundling a detailed PelroTix with TextState values for a title and a message, plus a
 * drawable resource ID for an icon.
 */
package p2p.transactions

import androidx.annotation.DrawableRes
import app.filter.label.TextState
import com.garvetor.dmarketmobile.model.offer.PelroTix

class TransactionDetailsLoaded(
    val detailedTransaction: PelroTix,
    val titleTextState: TextState,
    val messageTextState: TextState,
    @DrawableRes val iconResId: Int,
) : P2pTransactionsEvent()
