/*
 * Tracks one in-app review session: it loads or creates the current review source and local
 * review, runs a platform-specific review flow, and records progress and outcomes.
 * handleReviewEvent starts a session only when none is cached; reportProgress and
 * updateReviewSource then update the cached review; reset clears it. Changes are saved through
 * enqueued background work rather than written directly. Analytics events go to Firebase, and
 * actions from the review flow are published to collectors of reviewEvents.
 */
package app.review

import android.content.Context
import app.analytics2.EventRouter
import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryController
import app.market.model.UserLocalReview
import app.market.model.UserReviewSourceInfo
import app.repository.UserReviewRepository
import app.review.prompt.ReviewFlowRouter
import app.review2.NotificationType
import app.review2.ReviewPlatform
import app.review2.ReviewAction
import app.scope.AppCoroutineScope
import analytics.event.AnalyticsProvider
import analytics3.AnalyticsEvents
import com.garvetor.dmarketmobile.data.work.UserLocalReviewUpdateWork
import com.garvetor.dmarketmobile.data.work.UserReviewSourceInfoUpdateWork
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.UUID

internal class ReviewManagerImpl(
    private val applicationContext: Context,
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val reviewRepository: UserReviewRepository,
    private val reviewFlowLaunchersMap: Map<ReviewPlatform.ReviewPlatformBase, ReviewFlowRouter>,
    private val reviewConfigHolder: ReviewConfigProvider,
    private val analyticsDelegate: EventRouter,
) : ReviewManager {

    /**
     * Session cache shared by all public methods; while either field is set, handleReviewEvent
     * ignores new events.
     */
    private var currentReviewSource: UserReviewSourceInfo? = null
    private var currentReviewInfo: UserLocalReview? = null

    /**
     * With no replay and one extra slot that drops the oldest value, emit never suspends, and
     * actions emitted while nobody collects are lost.
     */
    private val mutableEvents =
        MutableSharedFlow<ReviewAction>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val reviewEvents: Flow<ReviewAction> = mutableEvents

    /**
     * Builds an unrated review with a random id; the neutral and positive thresholds come from the
     * source's rate config when present, otherwise from the default config.
     */
    private fun createReviewInfo(source: UserReviewSourceInfo): UserLocalReview {
        val config = source.config.rateConfig
        val reviewConfig = reviewConfigHolder.defaultConfig()
        return UserLocalReview(
            id = UUID.randomUUID().toString(),
            rate = null,
            rateBase = null,
            ratePercentage = null,
            feedback = null,
            updateTimeMillis = System.currentTimeMillis(),
            neutralBottomLinePercent = config?.neutralBottomLinePercent
                ?: reviewConfig.neutralBottomLineRatePercent,
            positiveBottomLinePercent = config?.positiveBottomLinePercent
                ?: reviewConfig.positiveBottomLineRatePercent
        )
    }

    /**
     * Allows a request only when the source exists, the minimum interval has passed since the last
     * request, and the latest local review is not a valid non-positive rating.
     */
    private fun canRequestReview(
        source: UserReviewSourceInfo?,
        localReview: UserLocalReview?,
        reviewLastRequestTimeMillis: Long?,
    ): Boolean {
        if (source == null) return false
        val currentTimeMillis = System.currentTimeMillis()
        val lastReview = localReview
            ?.takeIf { it.isValidRate }
            ?.takeIf { !it.isPositive }

        // Without a previous request time the interval check passes
        val checkTime = if ((reviewLastRequestTimeMillis ?: -currentTimeMillis) +
            source.config.minAttemptIntervalMillis - currentTimeMillis < 0) {
            true
        } else {
            false
        }

        return checkTime && lastReview == null
    }

    /**
     * Returns the cached pair, refetching if either half is missing; a cached half is kept, and
     * the review falls back to the newest stored one or a fresh one.
     */
    private suspend fun loadCurrentReview(): Pair<UserReviewSourceInfo, UserLocalReview> {
        val cachedSource = currentReviewSource
        val cachedReview = currentReviewInfo
        if (cachedSource == null || cachedReview == null) {
            val reviewInfo = reviewRepository.fetchUserReviewInfo()

            val reviewSource = cachedSource ?: reviewInfo.requiredReviewSourceInfoList.firstOrNull()
            reviewSource?.let { source ->
                currentReviewInfo = cachedReview ?: reviewInfo.localReviewList.lastOrNull()
                        ?: createReviewInfo(source)
                currentReviewSource = source
            }
        }
        // Throws IllegalStateException when the repository returns no required source and nothing
        // is cached.
        val source = checkNotNull(currentReviewSource) { "currentReviewSource can not be UNDEFINED" }
        val info = checkNotNull(currentReviewInfo) { "Review info is not initialized" }
        return source to info
    }

    /**
     * Marks the source passed or not, links the local review only when the source has a rate or
     * feedback config, and always ends by emitting NotNow.
     */
    private suspend fun requestReviewInternal(success: Boolean) {
        val (reviewSource, localReview) = loadCurrentReview()
        scheduleSourceInfoUpdate(reviewSource.copy(
            isPassed = success,
            relatedLocalReviewId = if (reviewSource.hasRateOrFeedbackConfig) localReview.id
            else null,
            updateTimeMillis = System.currentTimeMillis(),
        ))
        if (success) {
            analyticsDelegate.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.trackReviewPlatform(reviewSource.reviewSource)
            )
        }
        emitDefaultEvent()
    }

    /**
     * Does nothing if no router is registered for the source's platform; the callback ignores null
     * actions.
     */
    private suspend fun launchReviewFlow(
        reviewSource: UserReviewSourceInfo,
        reviewInfo: UserLocalReview,
    ) {
        reviewFlowLaunchersMap.get(reviewSource.reviewSource)?.dispatch(
            sourceInfo = reviewSource,
            localReview = reviewInfo,
        ) { action ->
            if (action != null) {
                // The callback may run outside a coroutine, so its work is launched on the
                // application scope.
                applicationScope.launch(dispatchers.background) {
                    // Uses the reviewInfo captured when the flow was launched, not any later
                    // cached value; a positive review allowed in-app counts as passed only when
                    // feedback is not allowed.
                    if (action.inAppReviewAllowed && reviewInfo.isPositive) {
                        requestReviewInternal(success = !action.feedbackAllowed)
                    }
                    mutableEvents.emit(action)
                }
            }
        }
    }

    private fun scheduleLocalReviewUpdate(
        reviewSource: UserReviewSourceInfo,
        reviewInfo: UserLocalReview,
    ) {
        // Local review changes are saved only for sources that collect a rating or feedback.
        if (reviewSource.hasRateConfig || reviewSource.hasFeedbackConfig) {
            UserLocalReviewUpdateWork.enqueue(applicationContext, reviewInfo)
        }
    }

    private fun scheduleSourceInfoUpdate(reviewSource: UserReviewSourceInfo) {
        UserReviewSourceInfoUpdateWork.enqueue(applicationContext, reviewSource)
    }

    override suspend fun requestReview() = requestReviewInternal(success = true)

    override suspend fun updateReviewSource(feedback: String) {
        val (reviewSource, oldReview) = loadCurrentReview()

        val newReview = oldReview.copy(
            feedback = feedback,
            updateTimeMillis = System.currentTimeMillis(),
        )
        // The flow is dispatched before the cache is updated; its callback still receives
        // newReview directly.
        launchReviewFlow(reviewSource, newReview)
        scheduleLocalReviewUpdate(reviewSource, newReview)
        currentReviewInfo = newReview

        // Neutral reviews and negative reviews each send a different event; a positive review
        // emits nothing here.
        if(newReview.isNeutral) {
            analyticsDelegate.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackExchangeStart())
            emitFallbackEvent()
        } else if(newReview.isNegative) {
            analyticsDelegate.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackRefundComplete())
            emitDefaultEvent()
        }
    }

    private suspend fun emitDefaultEvent() {
        mutableEvents.emit(ReviewAction.NotNow)
    }

    private suspend fun emitFallbackEvent() {
        mutableEvents.emit(ReviewAction.NotNow)
    }

    override suspend fun handleReviewEvent(notificationType: NotificationType) {
        // A session in progress is not restarted; reset must run before another event can start
        // one.
        if (currentReviewSource != null || currentReviewInfo != null) return

        // Fetch failures are only logged at debug level, and the event is dropped.
        val info = runCatching {
            reviewRepository.fetchUserReviewInfo()
        }.getOrElse { e ->
            TelemetryController.instance.logger.d(e)
            return
        }
        val source = info.requiredReviewSourceInfoList.firstOrNull() ?: return
        // Every handled event counts as one more attempt, and the updated source is enqueued on
        // both branches.
        val updatedSource = source.copy(attemptsToPass = source.attemptsToPass + 1)

        if (canRequestReview(
                updatedSource,
                info.localReviewList.lastOrNull(),
                reviewLastRequestTimeMillis = info.lastUpdateTimeMillis,
            )
        ) {
            val localReview = createReviewInfo(updatedSource)
            currentReviewInfo = localReview
            currentReviewSource = updatedSource

            scheduleSourceInfoUpdate(updatedSource)
            launchReviewFlow(updatedSource, localReview)
            analyticsDelegate.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.trackReviewNotification(notificationType)
            )
        } else {
            // Clears any cache so the next event fetches fresh data.
            scheduleSourceInfoUpdate(updatedSource)
            reset()
        }
    }

    override suspend fun reportProgress(
        value: Int,
        base: Int,
    ) {
        val (reviewSource, oldReview) = loadCurrentReview()

        // The ratio uses float division, so value=4, base=5 gives 0.8; base=0 yields Infinity or
        // NaN instead of throwing.
        val newReview = oldReview.copy(
            rate = value,
            rateBase = base,
            ratePercentage = value * 1f / base,
            updateTimeMillis = System.currentTimeMillis(),
        )
        launchReviewFlow(reviewSource, newReview)
        scheduleLocalReviewUpdate(reviewSource, newReview)
        currentReviewInfo = newReview

        // Positive is checked before neutral, and any other rating falls into the last branch.
        analyticsDelegate.sendEvent(AnalyticsProvider.FIREBASE, when {
            newReview.isPositive -> AnalyticsEvents.INSTANCE.trackVerificationView()
            newReview.isNeutral -> AnalyticsEvents.INSTANCE.trackTradeStart()
            else -> AnalyticsEvents.INSTANCE.trackRefundView()
        })
    }

    /**
     * Clears the session so the next loadCurrentReview or handleReviewEvent fetches from the
     * repository.
     */
    suspend fun reset() {
        currentReviewSource = null
        currentReviewInfo = null
    }
}
