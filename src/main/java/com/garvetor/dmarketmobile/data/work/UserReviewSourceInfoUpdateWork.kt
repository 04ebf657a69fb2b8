package com.garvetor.dmarketmobile.data.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import app.coroutines.CoroutineDispatchers
import app.extensions.putParcelable
import app.logging.TelemetryController
import app.market.model.UserReviewSourceInfo
import app.repository.UserReviewRepository
import com.garvetor.dmarketmobile.data.util.extensions.getParcelable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

class UserReviewSourceInfoUpdateWork(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params), xi.a_2 {

    // Both dependencies are resolved lazily from the root dependency scope.
    private val dispatcherProvider: CoroutineDispatchers by lazy(Oi.b_2.b()) {
        d().g().b().c(CoroutineDispatchers::class, null, null)
    }
    private val repository: UserReviewRepository by lazy(Oi.b_2.b()) {
        d().g().b().c(UserReviewRepository::class, null, null)
    }

    override suspend fun s(): ListenableWorker.Result = withContext(dispatcherProvider.background()) {
        TelemetryController.logger().log("ReviewSourceInfo update job START")

        // The key is "user_local_review", matching what enqueueWith writes below. The two strings
        // must stay equal. A missing payload throws at !! outside the try, so it is not retried.
        val data: UserReviewSourceInfo = g().getParcelable<UserReviewSourceInfo>("user_local_review")!!

        TelemetryController.logger().log("ReviewSourceInfo update job data: $data")

        // Only bj.r_2 with code 401 ends as FAILURE. Any other exception is logged as RETRY.
        try {
            repository.putUserReviewSourceInfo(data)

            TelemetryController.logger().log("ReviewSourceInfo update job SUCCESS")
            ListenableWorker.Result.c()
        } catch (e: Exception) {
            // An unauthorized request is not retried.
            if (e is bj.r_2 && e.code() == 401) {
                TelemetryController.logger().log("ReviewSourceInfo update job FAILURE")
                ListenableWorker.Result.a()
            } else {
                TelemetryController.logger().log("ReviewSourceInfo update job RETRY")
                ListenableWorker.Result.b()
            }
        }
    }

    companion object {

        fun enqueue(context: Context, localReview: UserReviewSourceInfo): LiveData<WorkInfo> =
            enqueueWith(y2.y_2.f(context), localReview)

        fun enqueueWith(
            workManager: y2.y_2,
            localReview: UserReviewSourceInfo
        ): LiveData<WorkInfo> {
            TelemetryController.logger().log("Run ReviewSourceInfo update job")

            val data = Data.Builder().putParcelable("user_local_review", localReview).a()

            // Retries of this request follow the LINEAR policy with a 1-minute step.
            val request = y2.p_2.a_2(UserReviewSourceInfoUpdateWork::class.java)
                .h(y2.a_2.LINEAR, 1, TimeUnit.MINUTES)
                .j(data)
                .a()

            // This unique name is distinct from the one UserLocalReviewUpdateWork uses, so REPLACE
            // here is keyed only to earlier source-info updates.
            workManager.e(
                "UserReviewSourceInfoUpdateWork", y2.f_2.REPLACE, request
            )

            return workManager.g(request.a())
        }
    }
}
