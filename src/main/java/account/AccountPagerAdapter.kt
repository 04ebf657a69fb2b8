/*
 * Feeds a ViewPager2 with one page per Section entry and builds a new fragment for each position.
 * Three sections are wrapped in a LoginRestrictionFragment with their screen and a true flag. The
 * market and profile pages are created directly. Item animations are turned off when the adapter
 * is attached. A bind whose first payload is an AnimationPayload plays that animation on the
 * existing page view instead of rebinding it.
 */
package account

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import app.market.MarketFragment

import app.navigation3.LoginRestrictionFragment
import app.navigation3.LoginRestrictionScreen

import com.garvetor.dmarketmobile.presentation.fragment.account.AccountFragment

import sections.Section

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

class AccountPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count follows the Section enum size. Because the when in createFragment has no else
     * branch, adding an entry without a matching branch fails to compile.
     */
    override fun getItemCount(): Int = Section.entries.size

    override fun createFragment(position: Int): Fragment {
        // Which page sits at which position depends entirely on how Section.fromIndex maps the
        // index.
        return when (Section.fromIndex(position)) {
            Section.USER_ITEMS ->
                LoginRestrictionFragment.newInstance(
                    LoginRestrictionScreen.UserItemsScreen,
                    true
                )

            Section.MARKET_ITEMS ->
                MarketFragment.create()

            Section.EXCHANGE ->
                LoginRestrictionFragment.newInstance(
                    LoginRestrictionScreen.ExchangeScreen,
                    true
                )

            Section.TRANSACTIONS_HISTORY ->
                LoginRestrictionFragment.newInstance(
                    LoginRestrictionScreen.TransactionsHistoryScreen,
                    true
                )

            Section.USER_PROFILE ->
                AccountFragment.create()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // With no item animator, notifyItemChanged calls, including payload ones, update the page
        // without RecyclerView's default change animation.
        recyclerView.itemAnimator = null
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An animation payload only replays the animation instead of rebinding the page
        val payload = payloads.firstOrNull()
        // Only the first payload is checked, so an AnimationPayload listed after another payload
        // falls through to a full bind.
        if (payload is AnimationPayload) {
            holder.itemView.startAnimation(payload.animation)
        } else {
            // The two-argument bind ignores the payload list.
            super.onBindViewHolder(holder, position)
        }
    }
}
