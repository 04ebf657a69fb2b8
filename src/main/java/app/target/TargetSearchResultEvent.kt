package app.target

import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.Target

/**
 * Data-class result pairing a target with its appraisal details, compared by both fields.
 */
internal data class TargetSearchResultEvent(
    val target: Target,
    val appraiseTargetDetails: AppraiseTargetDetails
) : TargetEditorResult
