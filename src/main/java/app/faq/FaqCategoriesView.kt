package app.faq

/**
 * The FAQ categories screen as its list rows see it: a row click reports the category id.
 */
interface FaqCategoriesView {
    fun onCategoryClicked(id: String)
}
