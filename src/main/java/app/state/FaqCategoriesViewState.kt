/*
 * Screen snapshot: progress and error flags, plus the category rows to display.
 */
package app.state

import app.mvi2.ViewState

data class FaqCategoriesViewState(
  val isProgressVisible: Boolean,
  val isErrorViewVisible: Boolean,
  val faqCategories: List<FaqCategoryItem>,
) : ViewState {

  data class FaqCategoryItem(val id: String, val title: String)
}
