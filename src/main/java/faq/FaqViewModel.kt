/*
 * Loads the articles of one FAQ category and exposes them in the screen state as a single markdown
 * string. The constructor shows the category title with progress on and starts a load. Retries go
 * through the same loader, which cancels any earlier job first. Results arrive through a
 * ResultHandler: success joins the articles and hides progress, while failure hides progress and
 * shows the error view. Link clicks and back presses are turned into one-off effects.
 */
package faq

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.market.model.MarkdownArticle
import app.mvi2.BaseViewModel
import app.payment2.CategoryLoader
import app.util.TextUtils2
import com.garvetor.dmarketmobile.model.FaqCategory
import kotlinx.coroutines.Job

class FaqViewModel(
    private val faqCategory: FaqCategory,
    private val interactor: CategoryLoader
) : BaseViewModel<FaqCategoryViewState, FaqEffect>() {

    private var loadJob: Job? = null

    init {
        state.value = FaqCategoryViewState(
            actionBarTitle = faqCategory.title,
            isProgressVisible = true,
            isErrorViewVisible = false,
            markdownContent = ""
        )

        loadFaqCategories(false)
    }

    private fun loadFaqCategories(isRefresh: Boolean) {
        // The first load skips this because the initial state already shows progress; a retry must
        // reset both flags.
        if ((isRefresh) && (state.value != null)) {
            state.value = state.value!!.copy(
                isProgressVisible = true,
                isErrorViewVisible = false
            )
        }
        loadJob?.cancel()
        loadJob = interactor.loadCategory(
            scope = viewModelScope,
            categoryId = faqCategory.id,
            asyncHandler = ResultHandler(
                onSuccess = { @Suppress("UNCHECKED_CAST") handleFaqCategoriesSuccess(it as List<MarkdownArticle>) },
                onError = this::handleFaqCategoriesError
            )
        )
    }

    private fun handleFaqCategoriesError(error: Throwable) {
        if (state.value != null) {
            state.value = state.value!!.copy(
                isProgressVisible = false,
                isErrorViewVisible = true
            )
        }
    }

    private fun handleFaqCategoriesSuccess(categories: List<MarkdownArticle>) {
        val sb = StringBuilder()
        // Articles become h3 sections separated by a markdown horizontal rule, so titles A and B
        // give "### A\n\n<A text>\n___\n### B\n\n<B text>".
        categories.forEachIndexed { index, faqCategory ->
            if (index > 0) {
                sb.append("\n___\n")
            }
            val faqCategoryMdHeader = "###" // MD h3
            sb.append("$faqCategoryMdHeader ${faqCategory.title}\n\n")
            sb.append(faqCategory.markdownContent)
        }

        if (state.value != null) {
            state.value = state.value!!.copy(
                isProgressVisible = false,
                markdownContent = sb.toString()
            )
        }
    }

    fun onBackClicked() {
        effects.value = NavigateBackEffect
    }

    fun onUrlClicked(url: String) {
        // Plain addresses and mailto links both go to email, and the string is passed on
        // unchanged.
        if (TextUtils2.isEmail(url) || url.startsWith("mailto")) {
            effects.value = SendEmailEffect(url)
        } else {
            effects.value = OpenUrlEffect(url)
        }
    }

    fun onRetryClicked() {
        loadFaqCategories(true)
    }
}
