/*
 * Rebuilds the pelvevex screen's navigation arguments from a Bundle, requiring both the "type" and
 * "result_arguments" keys with non-null values. Each key follows the same path: a missing key, a
 * null value or a class that is neither Parcelable nor Serializable throws, otherwise the value is
 * cast and both feed the data class constructor.
 */
package app.pelvevex

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.fragment.pelvevex.PelveVexScreenType
import java.io.Serializable
import androidx.navigation.NavArgs

data class PelveVexFragmentArgs(
    val type: PelveVexScreenType,
    val resultArguments: Bundle
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelveVexFragmentArgs {
            // Setting the class loader before any get lets the Bundle unparcel the custom
            // PelveVexScreenType value.
            bundle.classLoader = PelveVexFragmentArgs::class.java.classLoader
            val __type : PelveVexScreenType
            if (bundle.containsKey("type")) {
                // The check inspects the declared class, not the stored value, so its outcome is
                // the same on every call.
                if (Parcelable::class.java.isAssignableFrom(PelveVexScreenType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PelveVexScreenType::class.java)) {
                    // The cast yields null for a stored null, which the elvis turns into an
                    // IllegalArgumentException; a stored value of another type throws
                    // ClassCastException instead.
                    __type = bundle.get("type") as PelveVexScreenType?
                            ?: throw IllegalArgumentException(
                                    "Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                            PelveVexScreenType::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            val __result_arguments : Bundle
            if (bundle.containsKey("result_arguments")) {
                // Bundle implements Parcelable, so this branch is always taken and the else is
                // never reached.
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    __result_arguments = bundle.get("result_arguments") as Bundle?
                            ?: throw IllegalArgumentException(
                                    "Argument \"result_arguments\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                            Bundle::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"result_arguments\" is missing and does not have an android:defaultValue")
            }

            return PelveVexFragmentArgs(__type,__result_arguments)
        }
    }
}
