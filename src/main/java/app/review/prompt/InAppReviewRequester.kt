/*
 * Shows the in-app review dialog for positive reviews. launchReview asks the review manager for
 * review info asynchronously. When that request completes, the handler receives an action that,
 * once it is given an Activity, starts the review flow with the info from the finished task. The
 * review manager is created lazily on first use from the Context passed to the constructor.
 */
package app.review.prompt

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import android.app.Activity
import android.content.Context
import app.market.model.UserLocalReview
import app.market.model.UserReviewSourceInfo
import app.review2.ReviewAction
import com.google.android.gms.tasks.Task

class InAppReviewRequester(context: Context) : ReviewFlowRouter() {

    private val reviewManager: ReviewManager by lazy { createReviewManager(context) }

    private fun onReviewTaskComplete(
        resultHandler: (ReviewAction?) -> Unit,
        task: Task<ReviewInfo>
    ) {
        // The handler always gets exactly one value: a LaunchFlow action when task.isSuccessful holds,
        // otherwise null.
        resultHandler(
            if (task.isSuccessful) {
                ReviewAction.ReviewLaunch.LaunchFlow { activity -> launchInAppReview(task, activity) }
            } else {
                null
            }
        )
    }

    private fun launchInAppReview(
        task: Task<ReviewInfo>,
        activity: Activity
    ) {
        val reviewHandler = reviewManager
        // This is reached only through the LaunchFlow action built for a successful task, so
        // task.result holds the ReviewInfo here.
        val reviewInfo = task.result
        reviewHandler.launchReviewFlow(activity, reviewInfo)
    }

    private fun createReviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)

    override fun launchReview(
        sourceInfo: UserReviewSourceInfo,
        localReview: UserLocalReview,
        resultHandler: (ReviewAction?) -> Unit
    ) {
        reviewManager.requestReviewFlow().addOnCompleteListener { onReviewTaskComplete(resultHandler, it) }
    }
}
