/*
 * Holds the optional anchor category id for the FAQ categories screen and rebuilds it from a
 * navigation Bundle.
 */
package app.state

import android.os.Bundle
import androidx.navigation.NavArgs

data class FaqCategoriesFragmentArgs constructor(
    val anchorCategoryId: String?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FaqCategoriesFragmentArgs {
      bundle.classLoader = FaqCategoriesFragmentArgs::class.java.classLoader
      val __anchorCategoryId: String?
      if (bundle.containsKey("anchor_category_id")) {
        __anchorCategoryId = bundle.getString("anchor_category_id")
      } else {
        __anchorCategoryId = null
      }
      return FaqCategoriesFragmentArgs(
          anchorCategoryId = __anchorCategoryId
      )
    }
  }
}
