package appreview

import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Starts Google Play's in-app review flow over this fragment's activity. Nothing is shown when the
 * review info cannot be obtained or the fragment has left its activity meanwhile.
 */
fun Fragment.launchInAppReview() {
    val reviewManager = ReviewManagerFactory.create(requireContext())
    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
        val activity = activity
        if (task.isSuccessful && activity != null) {
            reviewManager.launchReviewFlow(activity, task.result)
        }
    }
}
