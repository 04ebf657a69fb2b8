/*
 * A target-search view event that carries a parcelable state and the appraise-target details.
 */
package app.targetsearch

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails

class AppraiseTargetState(
    val targetState: Parcelable,
    val appraiseTargetDetails: AppraiseTargetDetails,
) : BaseTargetState()
