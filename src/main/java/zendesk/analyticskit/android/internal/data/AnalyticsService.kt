/*
 * Retrofit interface that uploads a batch of analytics events in one POST.
 */
package zendesk.analyticskit.android.internal.data

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import zendesk.analyticskit.android.internal.model.AnalyticsEventsDto

internal interface AnalyticsService {

    /**
     * A leading slash makes this path replace any path in the base URL.
     */
    @POST("/frontendevents/dl")
    suspend fun sendAnalyticsEvents(
        @Query("client") clientId: String,
        @Body events: AnalyticsEventsDto
    )
}
