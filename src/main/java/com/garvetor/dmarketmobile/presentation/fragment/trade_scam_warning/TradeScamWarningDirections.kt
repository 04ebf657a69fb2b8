/*
 * Builds the navigation action from the scam warning screen to the FAQ categories, passing an
 * optional anchor category id in the argument bundle.
 */
package com.garvetor.dmarketmobile.presentation.fragment.trade_scam_warning

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.R

abstract class TradeScamWarningDirections {
  private data class ActionTradeScamWarningToFaqCategories(
    val anchorCategoryId: String?) : NavDirections {
    override val actionId: Int = R.id.ACTION_TRADE_SCAM_WARNING_TO_FAQ_CATEGORIES

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null id is still stored under the key, so the receiving screen sees the key present
        // with a null value.
        result.putString("anchor_category_id", this.anchorCategoryId)
        return result
      }
  }

  companion object {
    fun actionToFaqCategories(anchorCategoryId: String?): NavDirections =
        ActionTradeScamWarningToFaqCategories(anchorCategoryId)
  }
}
