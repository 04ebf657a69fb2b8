/*
 * Uploads one UserLocalReview to UserReviewRepository as a WorkManager job. enqueue or enqueueWith
 * packs the review into the input data and registers unique work. WorkManager then builds the
 * worker, whose doWork unpacks the review and calls putUserLocalReview on the background
 * dispatcher.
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
import app.market.model.UserLocalReview
import app.repository.UserReviewRepository
import com.garvetor.dmarketmobile.data.util.extensions.getParcelable
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class UserLocalReviewUpdateWork(
    context: Context, params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    // Both dependencies are resolved lazily from the root dependency scope.
    private val dispatcherProvider: CoroutineDispatchers by inject()
    private val repository: UserReviewRepository by inject()

    /**
     * withContext returns the value of the try expression, so the Result from whichever branch
     * runs is what WorkManager receives.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(dispatcherProvider.background) {
        TelemetryController.instance.logger.d("LocalReview update job START")

        // enqueueWith always writes this key, so the non-null assertion holds for requests it
        // builds.
        val data: UserLocalReview = inputData.getParcelable<UserLocalReview>("user_local_review")!!

        TelemetryController.instance.logger.d("LocalReview update job data: $data")

        // Only an HttpException with code 401 ends as FAILURE. Every other exception, including an HttpException with
        // another code, takes the RETRY branch.
        try {
            repository.putUserLocalReview(data)

            TelemetryController.instance.logger.d("LocalReview update job SUCCESS")
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            // An unauthorized request is not retried.
            if (e is HttpException && e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                TelemetryController.instance.logger.d("LocalReview update job FAILURE")
                ListenableWorker.Result.failure()
            } else {
                TelemetryController.instance.logger.d("LocalReview update job RETRY")
                // WorkManager reruns the job using the LINEAR backoff set in enqueueWith, waiting
                // about 1 minute after the first attempt, 2 after the second, 3 after the third,
                // and so on.
                ListenableWorker.Result.retry()
            }
        }
    }

    companion object {

        /**
         * Resolves the app's WorkManager from the context, while enqueueWith accepts any instance
         * passed in.
         */
        fun enqueue(context: Context, localReview: UserLocalReview): LiveData<WorkInfo?> =
            enqueueWith(WorkManager.getInstance(context), localReview)

        fun enqueueWith(
            workManager: WorkManager,
            localReview: UserLocalReview
        ): LiveData<WorkInfo?> {
            TelemetryController.instance.logger.d("Run LocalReview update job")

            // Stored under "user_local_review", the same key the worker reads back in doWork().
            val data = Data.Builder().putParcelable("user_local_review", localReview).build()

            val request = OneTimeWorkRequest.Builder(UserLocalReviewUpdateWork::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
                .setInputData(data)
                .build()

            // REPLACE cancels any pending or running job with this name, so only the newest review
            // is uploaded: enqueuing review A and then review B drops A.
            workManager.enqueueUniqueWork(
                "UserLocalReviewUpdateWork", ExistingWorkPolicy.REPLACE, request
            )

            // The LiveData follows only this request's id, so it reports the replacement job
            // rather than any job it replaced.
            return workManager.getWorkInfoByIdLiveData(request.id)
        }
    }
}
