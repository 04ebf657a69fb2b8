/*
 * Drives the FAQ categories screen. When created, it shows progress and asks the loader for the
 * categories and an optional anchor category. On success it replaces the state with the rows and
 * emits a selection event for the anchor, if one was returned. On error it keeps the rows and
 * shows the error view. Taps are resolved through an id map that each successful load rebuilds.
 */
package app.state

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.mvi2.BaseViewModel
import app.payment2.FaqCategoryLoader
import app.state.FaqCategoriesViewState.FaqCategoryItem
import com.garvetor.dmarketmobile.model.FaqCategory
import kotlinx.coroutines.Job

class FaqCategoriesViewModel(
  private val anchorCategoryId: String?,
  private val interactor: FaqCategoryLoader,
) : BaseViewModel<FaqCategoriesViewState, FaqEvent>() {

  /**
   * The running load, cancelled before each new load starts.
   */
  private var categoriesJob: Job? = null
  /**
   * Empty until the first load succeeds, so openCategory throws before then.
   */
  private var categoriesById: Map<String, FaqCategory> = emptyMap()

  init {
    stateLiveData().value = FaqCategoriesViewState(isProgressVisible = true, isErrorViewVisible = false, faqCategories = emptyList())

    loadCategories(false, anchorCategoryId)
  }

  private fun toCategoryItems(faqCategories: List<FaqCategory>): List<FaqCategoryItem> {
    val idToCategory = HashMap<String, FaqCategory>()
    // The new map is published first and filled as the rows are built. If two categories share an
    // id, the later one wins in the map, but both rows are shown.
    this.categoriesById = idToCategory

    return faqCategories.map { faqCategory ->
      idToCategory[faqCategory.id] = faqCategory
      FaqCategoryItem(faqCategory.id, faqCategory.title)
    }
  }

  private fun loadCategories(isForcedUpdate: Boolean, anchorCategoryId: String?) {
    // Only a retry resets the flags here; the first load relies on the state set in init.
    if (isForcedUpdate) {
      val liveData = stateLiveData()
      val state = liveData.value
      if (state != null) {
        liveData.value = state.copy(
          isProgressVisible = true,
          isErrorViewVisible = false
        )
      }
    }

    categoriesJob?.cancel()
    categoriesJob = interactor.loadCategories(viewModelScope, anchorCategoryId, ResultHandler(
      onSuccess = { result ->
        val (categories, anchorCategory) = result as Pair<List<FaqCategory>, FaqCategory?>
        stateLiveData().value = FaqCategoriesViewState(false, false, toCategoryItems(categories))
        if (anchorCategory != null) {
          // The rows are set before this event, so the list is already in place.
          eventLiveData().value = FaqCategorySelected(anchorCategory)
        }
      },

      onError = {
        val liveData = stateLiveData()
        val state = liveData.value
        if (state != null) {
          // The previous rows stay in the state; only the flags change.
          liveData.value = state.copy(
            isProgressVisible = false,
            isErrorViewVisible = true
          )
        }
      }
    ))
  }

  fun showAllCategories() {
    eventLiveData().value = Idle.INSTANCE
  }

  fun openCategory(faqCategoryId: String) {
    // Throws for any id that was not in the latest successful load.
    val category = categoriesById[faqCategoryId]
        ?: throw IllegalStateException("FAQ Category should not be null")

    eventLiveData().value = FaqCategorySelected(category)
  }

  fun retry() {
    // Reuses the constructor's anchor, so a successful retry can emit the anchor selection again.
    loadCategories(true, anchorCategoryId)
  }
}
