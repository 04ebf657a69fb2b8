/*
 * Gives a pager one page per CurrencyType constant, in declaration order and titled with the
 * constant's name; any position outside the enum falls back to USD for both the title and the
 * fragment.
 */
package app.balance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.balance2.BalanceUsdFragment
import app.ixberio.BalanceDmcFragment
import app.ui.widget.FragmentCachePagerAdapter
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class BalancePagerAdapter(fragmentManager: FragmentManager) :
    FragmentCachePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return CurrencyType.values().size
    }

    override fun getPageTitle(position: Int): CharSequence? =
        (CurrencyType.values().elementAtOrNull(position) ?: CurrencyType.USD).name

    override fun getItem(position: Int): Fragment {
        val type = CurrencyType.values().elementAtOrNull(position) ?: CurrencyType.USD
        // Having no else branch, this when must name every CurrencyType constant.
        return when (type) {
            CurrencyType.USD -> BalanceUsdFragment.newFragment()
            CurrencyType.DMC -> BalanceDmcFragment.createFragment()
        }
    }

}
