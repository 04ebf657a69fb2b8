/*
 * Feeds a fixed list of three greeting pages into a RecyclerView. onCreateViewHolder inflates one
 * item layout per holder, and onBindViewHolder passes the page at the bound position to
 * GreetingViewHolder.bind.
 */
package onboarding.greeting

import android.view.LayoutInflater
import android.view.ViewGroup
import app.onboarding.general.GeneralOnboardingState
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds2
import androidx.recyclerview.widget.RecyclerView

internal class OnboardingGreetingAdapter :
    RecyclerView.Adapter<GreetingViewHolder>() {

    /**
     * The order of this list is the display order, and getItemCount returns its size, which is 3.
     */
    private val pages = listOf(
        GeneralOnboardingState.Page(
            ResourceIds2.p2p_onboarding_greeting_first_caption,
            DrawableRes.p2p_onboarding_greeting_first_image,
        ),
        GeneralOnboardingState.Page(
            ResourceIds2.p2p_onboarding_greeting_second_caption,
            DrawableRes.p2p_onboarding_greeting_second_image,
        ),
        GeneralOnboardingState.Page(
            ResourceIds2.p2p_onboarding_greeting_third_caption,
            DrawableRes.p2p_onboarding_greeting_third_image,
        ),
    )

    /**
     * attachToRoot is false so that RecyclerView attaches the view itself, while parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GreetingViewHolder =
        GreetingViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.view_p2p_onboarding_greeting_pager_item,
                parent,
                false,
            ),
        )

    override fun onBindViewHolder(
        holder: GreetingViewHolder,
        position: Int,
    ) = holder.bind(pages[position])

    override fun getItemCount() = pages.size
}
