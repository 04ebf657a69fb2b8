package app.review.prompt

import We.b_2
import We.c_2
import We.d_2
import android.app.Activity
import android.content.Context
import app.market.model.UserLocalReview
import app.market.model.UserReviewSourceInfo
import app.review2.ReviewAction
import pe.l_2

class InAppReviewRequester(context: Context) : ReviewFlowRouter() {

    /**
     * Built on first use, so constructing the requester never creates the manager; the captured
     * context is used only then.
     */
    private val reviewManager: c_2 by lazy { createReviewManager(context) }

    private fun onReviewTaskComplete(
        resultHandler: (ReviewAction?) -> Unit,
        task: l_2<b_2>
    ) {
        // The handler always gets exactly one value: a LaunchFlow action when task.o() holds,
        // otherwise null.
        resultHandler(
            if (task.o()) {
                // Nothing is shown yet; the flow starts only when a holder of this action passes
                // an Activity.
                ReviewAction.ReviewLaunch.LaunchFlow { activity -> launchInAppReview(task, activity) }
            } else {
                null
            }
        )
    }

    private fun launchInAppReview(
        task: l_2<b_2>,
        activity: Activity
    ) {
        val reviewHandler = getReviewManager()
        val reviewInfo = task.k()
        reviewHandler.a(activity, reviewInfo)
    }

    private fun createReviewManager(context: Context): c_2 = d_2.a(context)

    private fun getReviewManager(): c_2 = reviewManager

    override fun launchReview(
        sourceInfo: UserReviewSourceInfo,
        localReview: UserLocalReview,
        resultHandler: (ReviewAction?) -> Unit
    ) {
        getReviewManager().b().c { onReviewTaskComplete(resultHandler, it) }
    }
}
