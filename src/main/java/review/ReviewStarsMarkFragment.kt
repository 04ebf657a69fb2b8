package review

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentReviewStarsMarkBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources3.LayoutIds

/**
 * Submits a star rating as soon as the user changes the rating bar. The bar's star count is sent
 * as the maximum.
 */
internal class ReviewStarsMarkFragment : ReviewFragment(LayoutIds.fragment_review_stars_mark) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentReviewStarsMarkBinding.bind(fragment.requireView())
    }

    private fun onRatingChanged(bar: RatingBar, rating: Float, fromUser: Boolean) {
        // Programmatic rating changes are ignored; only a user's change submits and dismisses.
        if (fromUser) {
            // toInt truncates a fractional rating, so 3.5 on a five-star bar is sent as 3 of 5.
            viewModel.submitRating(rating.toInt(), bar.numStars)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ratingBar.setOnRatingBarChangeListener(::onRatingChanged)
    }

    companion object {
        fun newInstance(): ReviewStarsMarkFragment {
            return ReviewStarsMarkFragment()
        }
    }
}
