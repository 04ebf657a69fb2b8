/*
 * Rebuilds the FAQ category screen's arguments from a navigation Bundle. It requires a non-null
 * FaqCategory stored under the "faq_category" key and throws an exception otherwise.
 */
package faq

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.FaqCategory
import java.io.Serializable

data class FaqCategoryFragmentArgs @Suppress("UNUSED_PARAMETER") constructor(
    val faqCategory: FaqCategory
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqCategoryFragmentArgs {
            // Sets the class loader so the stored FaqCategory can be unpacked from the Bundle.
            bundle.classLoader = FaqCategoryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("faq_category")) {
                throw IllegalArgumentException("Required argument \"faq_category\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FaqCategory::class.java) && !Serializable::class.java.isAssignableFrom(FaqCategory::class.java)) {
                throw UnsupportedOperationException(FaqCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still passes the containsKey check, so null is
            // rejected separately below.
            val faqCategory : FaqCategory? = bundle.get("faq_category") as FaqCategory?
            if (faqCategory == null) {
                throw IllegalArgumentException("Argument \"faq_category\" is marked as non-null but was passed a null value.")
            }
            return FaqCategoryFragmentArgs(faqCategory)
        }
    }
}
