/*
 * Shows a list of numeric marks whose size comes from the rate base in the arguments. Choosing a
 * mark submits it together with that base, for example 7 out of 10.
 */
package review

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentReviewNumericMarkBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.review.mark.NumericMarkAdapter
import app.resources3.LayoutIds
import app.resources3.ResourceIds2

internal class ReviewNumericMarkFragment : ReviewFragment(LayoutIds.fragment_review_numeric_mark) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentReviewNumericMarkBinding.bind(fragment.requireView())
    }

    /**
     * Read from the arguments on every access. requireArguments throws if none were set, and a
     * missing key yields 0.
     */
    private val rateBase get() = requireArguments().getInt("rate_base")

    private fun onRateSelected(mark: Int) {
        viewModel.submitRating(mark, rateBase)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label text is formatted with the same base that sizes the list, so the two always
        // agree.
        binding.markLabel.setText(getString(ResourceIds2.review_rate_base_label, rateBase.toString()))
        binding.markList.run {
            adapter = NumericMarkAdapter(rateBase, ::onRateSelected)
            // Scrolls to the last index, which is 9 for a base of 10.
            scrollToPosition(rateBase - 1)
        }
    }

    companion object {
        fun newInstance(rateBase: Int): ReviewNumericMarkFragment {
            return ReviewNumericMarkFragment().apply {
                arguments = bundleOf("rate_base" to rateBase)
            }
        }
    }

}
