/*
 * Sends one UserReviewSourceInfo to UserReviewRepository through WorkManager. enqueueWith stores
 * the value in the input data and registers unique work, and doWork later reads it back and calls
 * putUserReviewSourceInfo off the main thread. A 401 response ends the job for good, while any
 * other exception asks WorkManager to run it again after a linear backoff.
 */
package com.garvetor.dmarketmobile.data.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.coroutines.CoroutineDispatchers
import app.extensions.putParcelable
import app.logging.TelemetryController
import app.market.model.UserReviewSourceInfo
import app.repository.UserReviewRepository
import com.garvetor.dmarketmobile.data.util.extensions.getParcelable
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class UserReviewSourceInfoUpdateWork(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    // Both dependencies are resolved lazily from the root dependency scope.
    private val dispatcherProvider: CoroutineDispatchers by inject()
    private val repository: UserReviewRepository by inject()

    /**
     * The try expression is the last value of the withContext block, so the Result from whichever
     * branch runs becomes the job's outcome.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(dispatcherProvider.background) {
        TelemetryController.instance.logger.d("ReviewSourceInfo update job START")

        // The key matches the one enqueueWith writes, even though the value is a
        // UserReviewSourceInfo. Because enqueueWith always sets it, the non-null assertion holds
        // for its requests.
        val data: UserReviewSourceInfo = inputData.getParcelable<UserReviewSourceInfo>("user_local_review")!!

        TelemetryController.instance.logger.d("ReviewSourceInfo update job data: $data")

        // Only an HttpException with code 401 ends as FAILURE. Any other exception is logged as RETRY.
        try {
            repository.putUserReviewSourceInfo(data)

            TelemetryController.instance.logger.d("ReviewSourceInfo update job SUCCESS")
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            // An unauthorized request is not retried.
            if (e is HttpException && e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                TelemetryController.instance.logger.d("ReviewSourceInfo update job FAILURE")
                ListenableWorker.Result.failure()
            } else {
                TelemetryController.instance.logger.d("ReviewSourceInfo update job RETRY")
                // With the 1-minute LINEAR backoff, each wait is the delay times the attempt
                // count, for example 3 minutes after the third failed run.
                ListenableWorker.Result.retry()
            }
        }
    }

    companion object {

        fun enqueue(context: Context, localReview: UserReviewSourceInfo): LiveData<WorkInfo?> =
            enqueueWith(WorkManager.getInstance(context), localReview)

        fun enqueueWith(
            workManager: WorkManager,
            localReview: UserReviewSourceInfo
        ): LiveData<WorkInfo?> {
            TelemetryController.instance.logger.d("Run ReviewSourceInfo update job")

            // doWork reads the value back under this key, so a change here must be made there too.
            val data = Data.Builder().putParcelable("user_local_review", localReview).build()

            val request = OneTimeWorkRequest.Builder(UserReviewSourceInfoUpdateWork::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
                .setInputData(data)
                .build()

            // The unique name differs from the local review job, so the two never replace each
            // other, but a second source-info update cancels a pending or running one.
            workManager.enqueueUniqueWork(
                "UserReviewSourceInfoUpdateWork", ExistingWorkPolicy.REPLACE, request
            )

            // Observers see only this request's state, including FAILED after a 401 and ENQUEUED
            // while waiting out a retry backoff.
            return workManager.getWorkInfoByIdLiveData(request.id)
        }
    }
}
