/*
 * Offers three smile buttons that map to fixed marks on a three-point scale. Any tap submits right
 * away, and the resulting completion event closes the sheet.
 */
package review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentReviewSmileMarkBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources3.LayoutIds

internal class ReviewSmileMarkFragment : ReviewFragment(LayoutIds.fragment_review_smile_mark) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentReviewSmileMarkBinding.bind(fragment.requireView())
    }

    private fun onBadSmileClick(view: View) {
        // Bad maps to 1 of 3; neutral and good follow as 2 and 3.
        viewModel.submitRating(1, 3)
    }

    private fun onNeutralSmileClick(view: View) {
        viewModel.submitRating(2, 3)
    }

    private fun onGoodSmileClick(view: View) {
        viewModel.submitRating(3, 3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.badSmileButton.setOnClickListener(::onBadSmileClick)
        binding.neutralSmileButton.setOnClickListener(::onNeutralSmileClick)
        binding.goodSmileButton.setOnClickListener(::onGoodSmileClick)
    }

    companion object {
        fun newInstance(): ReviewSmileMarkFragment {
            return ReviewSmileMarkFragment()
        }
    }

}
