/*
 * Shows one onboarding greeting page. The holder binds its item view lazily and, on each bind,
 * sets the image and caption from the Page's resource ids.
 */
package onboarding.greeting

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.general.GeneralOnboardingState
import com.garvetor.dmarketmobile.databinding.ViewP2pOnboardingGreetingPagerItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding

internal class GreetingViewHolder(
    private val containerView: View,
) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ViewP2pOnboardingGreetingPagerItemBinding::bind)

    fun bind(item: GeneralOnboardingState.Page) {
        binding.image.setImageResource(item.imageRes)
        binding.caption.setText(item.captionRes)
    }
}
