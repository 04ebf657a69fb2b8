package transactions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.widget.FragmentCachePagerAdapter
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsScreen
import history.HistoryFragment
import kyc.verification.VerificationFragment

/**
 * Pages of the transactions screen, in the order of TransactionsScreen. The P2P transactions page
 * is listed only when P2P trading is enabled and a page for it is built.
 */
class TransactionsPagerAdapter(
    fragmentManager: FragmentManager,
    context: Context,
    isP2pTradingEnabled: Boolean
) : FragmentCachePagerAdapter(fragmentManager) {

    val screens: List<TransactionsScreen> = TransactionsScreen.values().filter {
        it != TransactionsScreen.P2P_TRANSACTIONS || (isP2pTradingEnabled && P2P_PAGE_BUILT)
    }

    private val titles = screens.map { context.getString(it.titleResourceId) }

    override fun getCount() = screens.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment = when (screens[position]) {
        TransactionsScreen.HISTORY -> HistoryFragment.newInstance()
        TransactionsScreen.VERIFICATION -> VerificationFragment.newInstance()
        TransactionsScreen.P2P_TRANSACTIONS -> throw IllegalStateException("No P2P transactions page")
    }

    private companion object {
        /** The P2P transactions list screen has no fragment in this tree yet. */
        const val P2P_PAGE_BUILT = false
    }
}
