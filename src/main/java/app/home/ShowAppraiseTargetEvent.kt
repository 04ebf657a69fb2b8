/*
 * Home event posted for a target search result when the redesign flag is on.
 */
package app.home

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails

class ShowAppraiseTargetEvent(val targetState: Parcelable, val appraiseTargetDetails: AppraiseTargetDetails) : ActionDestination()
