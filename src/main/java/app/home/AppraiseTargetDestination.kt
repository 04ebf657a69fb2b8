/*
 * Home-screen action event pairing a Parcelable state with AppraiseTargetDetails.
 */
package app.home

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails

class AppraiseTargetDestination(
        val targetState: Parcelable,
        val appraiseTargetDetails: AppraiseTargetDetails
) :
        ActionDestination()
