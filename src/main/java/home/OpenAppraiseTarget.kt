package home

import com.garvetor.dmarketmobile.model.AppraiseTargetDetails

/**
 * Opens the target screen that appraises a target for the item.
 */
class OpenAppraiseTarget(val item: AppraiseTargetDetails) : Home2ViewEvent
