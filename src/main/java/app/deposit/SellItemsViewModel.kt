package app.deposit

import app.payment2.ItemOffersApi
import kotlinx.coroutines.CoroutineScope

class SellItemsViewModel(
        private val interactor: ItemOffersApi
) {

    // Both the user's offers and the user's items are delivered to handleItemList.
    private fun observeUserList(observeOffers: Boolean, refresh: Boolean, scope: CoroutineScope) {
        // Both observers take the same arguments, so one function reference serves either list.
        val observe = if (observeOffers) interactor::observeUserOfferList else interactor::observeUserItemList
        observe(refresh, scope, ::handleItemList)
    }

    private fun handleItemList(items: List<Any>) {
    }

    /**
     * Puts pairs whose second value is 0 after all others.
     */
    class ZeroLastComparator : Comparator<Pair<*, Number>> {
        override fun compare(o1: Pair<*, Number>, o2: Pair<*, Number>): Int {
            // False sorts before true, so nonzero pairs come first; 0.7 truncates to 0 and counts
            // as zero.
            return compareValues(o1.second.toInt() == 0, o2.second.toInt() == 0)
        }
    }
}
