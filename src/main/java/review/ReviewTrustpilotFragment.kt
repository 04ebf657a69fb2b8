package review

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentReviewTrustpilotBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources3.LayoutIds

/**
 * Invites the user to leave a review at the URL passed in the arguments. The link button records
 * the request and opens the URL through the view model's events. The other button only dismisses.
 */
internal class ReviewTrustpilotFragment : ReviewFragment(LayoutIds.fragment_review_trustpilot) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentReviewTrustpilotBinding.bind(fragment.requireView())
    }

    /**
     * The !! throws if the fragment was created without the URL argument; newInstance always sets
     * it.
     */
    private val targetUrl get() = requireArguments().getString("target_url")!!

    private fun onReviewClick(view: View) {
        // The view model posts the URL event before the completion event, so the link opens first
        // and then the sheet closes.
        viewModel.submitTrustpilotLink(targetUrl)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.linkButton.setOnClickListener(::onReviewClick)
        // This button closes the sheet without sending anything to the view model.
        binding.inviteButton.setOnClickListener(::onCloseClick)
    }

    companion object {
        fun newInstance(targetUrl: String): ReviewTrustpilotFragment {
            return ReviewTrustpilotFragment().apply {
                arguments = bundleOf("target_url" to targetUrl)
            }
        }
    }
}
