/*
 * Provides the single navigation action from the FAQ categories list to one category, carrying the
 * chosen FaqCategory in the bundle under faq_category. FaqCategoriesFragment calls toFaqCategory
 * when it handles a FaqCategorySelected event and passes the result to its navigation helper.
 */
package com.garvetor.dmarketmobile.presentation.fragment.faq.categories

import android.os.Bundle
import android.os.Parcelable
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.FaqCategory
import java.io.Serializable
import androidx.navigation.NavDirections

internal class FaqCategoriesDirections {
    public companion object {
        public fun toFaqCategory(faqCategory: FaqCategory): NavDirections =
            ToFaqCategoryAction(faqCategory)
    }

    private class ToFaqCategoryAction(private val faqCategory: FaqCategory) : NavDirections {
        override public val actionId: Int = ResourceIds.actionFaqCategoriesToFaqCategory

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // The declared class, not the instance, picks the branch, so an enum FaqCategory
                // takes the Serializable path unless it also implements Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FaqCategory::class.java)) {
                    result.putParcelable("faq_category", this.faqCategory as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FaqCategory::class.java)) {
                    result.putSerializable("faq_category", this.faqCategory as Serializable)
                } else {
                    // The failure appears only when arguments is read, not when the action is
                    // created.
                    throw UnsupportedOperationException(FaqCategory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToFaqCategoryAction) return false
            // Equality and the hash below both depend only on faqCategory, so two actions for
            // equal categories are interchangeable.
            if (this.faqCategory != other.faqCategory) return false
            return true
        }

        override public fun hashCode(): Int {
            var result = faqCategory.hashCode()
            return result
        }

        override public fun toString(): String =
            "ActionFaqCategoriesToFaqCategory(" + "faqCategory=${faqCategory})"
    }
}
