/*
 * Carries the one navigation argument of an info dialog. fromBundle rebuilds it from a Bundle: it
 * requires the "type" key, checks at runtime that InfoDialogType can be stored in a Bundle, and
 * rejects a null value before constructing. Equality, hash code and string form depend only on
 * type.
 */
package app.ui.infodialog

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.fragment.infodialog.InfoDialogType
import java.io.Serializable
import androidx.navigation.NavArgs

class InfoDialogFragmentArgs(
    val type: InfoDialogType
) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoDialogFragmentArgs {
            // Setting this class's loader lets the Bundle unmarshal custom Parcelable or
            // Serializable values that the default loader may not find.
            bundle.setClassLoader(InfoDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            // An enum passes this check because every Java enum implements Serializable.
            if (!Parcelable::class.java.isAssignableFrom(InfoDialogType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(InfoDialogType::class.java)
            ) {
                throw UnsupportedOperationException(InfoDialogType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            
            // A stored null throws IllegalArgumentException here. A value of some other class
            // fails the cast with ClassCastException instead.
            val type = bundle.get("type") as InfoDialogType?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")

            return InfoDialogFragmentArgs(type)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InfoDialogFragmentArgs

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Two args with equal types therefore always share a hash code, which keeps this
        // consistent with equals.
        return type.hashCode()
    }

    override fun toString(): String {
        return "InfoDialogFragmentArgs(type=$type)"
    }

}
