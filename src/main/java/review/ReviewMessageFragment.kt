/*
 * Collects a free-text review message and passes it to the view model. Submission can start from
 * the send button or from the keyboard's Done action, and both routes go through one submit
 * method. The view model then posts a completion event, which the base class handles by dismissing
 * the sheet.
 */
package review

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentReviewMessageBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources3.LayoutIds
import util.setOnImeAction

internal class ReviewMessageFragment : ReviewFragment(LayoutIds.fragment_review_message) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentReviewMessageBinding.bind(fragment.requireView())
    }

    private fun onSendClick(view: View) {
        submitMessage()
    }

    private fun onEditorAction(view: TextView) {
        submitMessage()
    }

    private fun submitMessage() {
        // A null text value becomes an empty string, so an empty message is still submitted and
        // still dismisses the sheet.
        viewModel.submitMessage(binding.messageInput.text?.toString().orEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sendButton.setOnClickListener(::onSendClick)
        // Only the Done IME action triggers submission; other editor actions are not routed here.
        binding.messageInput.setOnImeAction(EditorInfo.IME_ACTION_DONE, ::onEditorAction)
    }

    companion object {
        /**
         * The flag goes into the fragment arguments, so the framework keeps it when the fragment
         * is recreated.
         */
        fun newInstance(showContentForNegativeReaction: Boolean): ReviewMessageFragment {
            return ReviewMessageFragment().apply {
                // The bundle is attached as the fragment's arguments.
                arguments = bundleOf("show_content_for_negative_reaction" to showContentForNegativeReaction)
            }
        }
    }
}
