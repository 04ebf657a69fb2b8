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
import app.market.model.UserLocalReview
import app.repository.UserReviewRepository
import com.garvetor.dmarketmobile.data.util.extensions.getParcelable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext

class UserLocalReviewUpdateWork(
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
        TelemetryController.logger().log("LocalReview update job START")

        // The key must match the one written in enqueueWith. A missing payload makes !! throw
        // before the try block, so the retry logic below never handles that case.
        val data: UserLocalReview = g().getParcelable<UserLocalReview>("user_local_review")!!

        TelemetryController.logger().log("LocalReview update job data: $data")

        // Only bj.r_2 with code 401 ends as FAILURE. Every other exception, including bj.r_2 with
        // another code, takes the RETRY branch.
        try {
            repository.putUserLocalReview(data)

            TelemetryController.logger().log("LocalReview update job SUCCESS")
            ListenableWorker.Result.c()
        } catch (e: Exception) {
            // An unauthorized request is not retried.
            if (e is bj.r_2 && e.code() == 401) {
                TelemetryController.logger().log("LocalReview update job FAILURE")
                ListenableWorker.Result.a()
            } else {
                TelemetryController.logger().log("LocalReview update job RETRY")
                ListenableWorker.Result.b()
            }
        }
    }

    companion object {

        fun enqueue(context: Context, localReview: UserLocalReview): LiveData<WorkInfo> =
            enqueueWith(y2.y_2.f(context), localReview)

        fun enqueueWith(
            workManager: y2.y_2,
            localReview: UserLocalReview
        ): LiveData<WorkInfo> {
            TelemetryController.logger().log("Run LocalReview update job")

            // Stored under "user_local_review", the same key the worker reads back in s().
            val data = Data.Builder().putParcelable("user_local_review", localReview).a()

            // Retries of this request follow the LINEAR policy with a 1-minute step.
            val request = y2.p_2.a_2(UserLocalReviewUpdateWork::class.java)
                .h(y2.a_2.LINEAR, 1, TimeUnit.MINUTES)
                .j(data)
                .a()

            // Every review is enqueued under this one fixed name, so REPLACE applies against any
            // earlier pending review update.
            workManager.e(
                "UserLocalReviewUpdateWork", y2.f_2.REPLACE, request
            )

            return workManager.g(request.a())
        }
    }
}
