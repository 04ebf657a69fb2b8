/*
 * Hands a push token to Braze and registers it with the REST API in a WorkManager coroutine job,
 * using the auth token from TokenManager and the injected environment version. The companion puts
 * the token into the input data and enqueues a one-time request as unique work that replaces any
 * pending run. It returns LiveData for that request's status, and cancel removes the same unique
 * work. A successful response ends in success, HTTP 401 ends in failure, and anything else retries
 * with linear backoff.
 */
package com.garvetor.dmarketmobile.data.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.auth.TokenManager
import com.braze.Braze
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.PushTokenBodyEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.TelemetryController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

class RegisterPushNotificationsTokenWork(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Selects the named Koin binding whose string is sent as the first argument of
     * registerPushToken.
     */
    private val environmentQualifier = named("environment_version")

    private val environmentVersion: String by inject(environmentQualifier)

    private val restApi: GarvetorRestApi by inject()

    private val fcmTokenSource: TokenManager by inject()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        TelemetryController.instance.getLogger().i("FCM token job START")

        // Retrieve FCM token from parameters
        val pushToken = inputData.getString(INPUT_DATA_TOKEN_KEY) ?: run {
            TelemetryController.instance.getLogger().i("FCM token job exception")
            throw IllegalArgumentException()
        }

        try {
            // Braze is updated before the network call, so it keeps the token even while
            // registration keeps retrying.
            saveBrazePushToken(pushToken)

            val message = restApi.registerPushToken(
                environmentVersion,
                fcmTokenSource.getToken(),
                PushTokenBodyEntity(pushToken)
            )

            // A non-successful response retries, using the backoff set in enqueue.
            return@withContext if (message.isSuccessful) {
                Result.success()
            } else {
                Result.retry()
            }
        } catch (e: Exception) {
            // Only 401 stops for good, since retrying unauthorized calls cannot help; other HTTP
            // and non-HTTP exceptions retry.
            return@withContext if (e is HttpException && e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    private fun saveBrazePushToken(pushToken: String) {
		val braze = Braze.getInstance(applicationContext)
		// Writes only when the value differs, so repeated runs leave Braze unchanged.
		if (braze.registeredPushToken != pushToken) {
			braze.registeredPushToken = pushToken
		}
    }

    companion object {

        /**
         * enqueue writes the token under this key and doWork reads it back.
         */
        private const val INPUT_DATA_TOKEN_KEY = "fcm_device_token"

        /**
         * Schedules [RegisterPushNotificationsTokenWork] to register the given FCM token on server.
         *
         * @return [LiveData] object with information about whether the task is completed or not.
         */
        fun enqueueWithContext(context: Context, fcmToken: String): LiveData<WorkInfo?> {
            return enqueue(
                workManager = WorkManager.getInstance(context),
                fcmToken = fcmToken
            )
        }

        fun enqueue(workManager: WorkManager, fcmToken: String): LiveData<WorkInfo?> {
            TelemetryController.instance.getLogger().i("Run FCM token job")

            val data = Data.Builder().apply {
                putString(INPUT_DATA_TOKEN_KEY, fcmToken)
            }.build()

            // Linear backoff adds one minute per attempt, giving delays of 1, 2 and then 3
            // minutes.
            val registerFcmTokenWork = OneTimeWorkRequestBuilder<RegisterPushNotificationsTokenWork>()
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
                .setInputData(data)
                .build()

            // REPLACE cancels any queued or running job with this name, so only the newest token
            // gets registered.
            workManager.enqueueUniqueWork(
                "RegisterFirebaseCloudMessagingTokenWork",
                ExistingWorkPolicy.REPLACE,
                registerFcmTokenWork
            )

            // Looked up by this request's id, so observers track only this enqueue, not a replaced
            // one.
            return workManager.getWorkInfoByIdLiveData(registerFcmTokenWork.id)
        }

        fun cancel(workManager: WorkManager) {
            TelemetryController.instance.getLogger().i("Cancel FCM token job")
            // The name must match the literal used in enqueue, or nothing is cancelled.
            workManager.cancelUniqueWork("RegisterFirebaseCloudMessagingTokenWork")
        }
    }
}
