package p2p.transactions

/**
 * The P2P transactions page as its host sees it: the host closes the page's filter dialog.
 */
interface P2pTransactionsView {
    fun hideFilterDialog()
}
