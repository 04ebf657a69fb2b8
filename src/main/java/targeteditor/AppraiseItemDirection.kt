/*
 * Target editor event that carries a game id, item title, currency, price and appraisal details.
 */
package targeteditor

import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class AppraiseItemDirection(
    val gameId: String,
    val itemTitle: String,
    val currencyType: CurrencyType,
    val price: Long,
    val appraiseTargetDetails: AppraiseTargetDetails
) : TargetEditorDirection()
