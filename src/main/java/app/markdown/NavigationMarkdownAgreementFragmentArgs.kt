/*
 * Holds the screen type argument for the markdown agreement screen and rebuilds it from a Bundle.
 * fromBundle requires a non-null type value and throws otherwise.
 */
package app.markdown

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import java.io.Serializable

data class NavigationMarkdownAgreementFragmentArgs(
        val type: MarkdownAgreementScreenType
) : NavArgs {


    companion object NavigationArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavigationMarkdownAgreementFragmentArgs {
            // Sets the class loader before reading so that a Parcelable or Serializable value can
            // be unmarshalled with this app's classes.
            bundle.classLoader = NavigationMarkdownAgreementFragmentArgs::class.java.classLoader
            val __type : MarkdownAgreementScreenType?
            if (bundle.containsKey("type")) {
                // Only Parcelable or Serializable types can be stored in a Bundle and read back
                // with get; any other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MarkdownAgreementScreenType::class.java)) {
                    __type = bundle.get("type") as MarkdownAgreementScreenType?
                } else {
                    throw UnsupportedOperationException(MarkdownAgreementScreenType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was "
                            + "passed a null value.")
                }
            } else {
                // A missing key is an error because the argument has no default value.
                throw IllegalArgumentException("Required argument \"type\" is missing and does "
                        + "not have an android:defaultValue")
            }
            return NavigationMarkdownAgreementFragmentArgs(__type)
        }
    }

}
