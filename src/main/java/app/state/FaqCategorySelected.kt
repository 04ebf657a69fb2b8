/*
 * Event asking the screen to open the given FAQ category.
 */
package app.state

import com.garvetor.dmarketmobile.model.FaqCategory

class FaqCategorySelected(val faqCategory: FaqCategory) : FaqEvent()
