package app

import com.garvetor.dmarketmobile.R

/**
 * String resource ids read by name.
 */
object Strings {
    val historyTitle: Int = R.string.history_title

    val p2pTransactionsTitle: Int = R.string.p2p_transactions_title

    val verificationTitle: Int = R.string.verification_title
}
