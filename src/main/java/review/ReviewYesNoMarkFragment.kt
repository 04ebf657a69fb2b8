package review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentReviewYesNoMarkBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources3.LayoutIds

/**
 * Asks a yes/no question and sends the answer as a mark on a two-point scale. Either button
 * submits at once, which closes the sheet.
 */
internal class ReviewYesNoMarkFragment : ReviewFragment(LayoutIds.fragment_review_yes_no_mark) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentReviewYesNoMarkBinding.bind(fragment.requireView())
    }

    private fun onYesClick(view: View) {
        // Yes is sent as 1 of 2, and no as 2 of 2.
        viewModel.submitRating(1, 2)
    }

    private fun onNoClick(view: View) {
        viewModel.submitRating(2, 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.yesButton.setOnClickListener(::onYesClick)
        binding.noButton.setOnClickListener(::onNoClick)
    }

    companion object {
        fun newInstance(): ReviewYesNoMarkFragment {
            return ReviewYesNoMarkFragment()
        }
    }
}
