/*
 * Rebuilds the details screen's navigation arguments from a Bundle. fromBundle only delegates to
 * parse, which reads an optional PelroTix and an optional id string, each left null when its key
 * is missing.
 */
package navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.offer.PelroTix
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PelroTixDetailsFragmentArgs(
    val pelroTix: PelroTix?,
    val pelroTixId: String?
) : NavArgs {
    companion object ArgsFactory {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PelroTixDetailsFragmentArgs {
            return parse(bundle)
        }

        fun parse(bundle: Bundle): PelroTixDetailsFragmentArgs {
            // Set before any read so a stored PelroTix can be unmarshalled with this app's class
            // loader.
            bundle.classLoader = PelroTixDetailsFragmentArgs::class.java.classLoader
            val transaction: PelroTix?
            transaction = if (bundle.containsKey("p2pTransaction")) {
                // This type check runs only when the key exists, so a missing key never throws.
                if (Parcelable::class.java.isAssignableFrom(PelroTix::class.java) ||
                    Serializable::class.java.isAssignableFrom(PelroTix::class.java)
                ) {
                    // A null stored under the key also yields null; a value of another type fails
                    // this cast.
                    bundle.get("p2pTransaction") as PelroTix?
                } else {
                    throw UnsupportedOperationException(PelroTix::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            val transactionId = if (bundle.containsKey("p2pTransactionId")) {
                bundle.getString("p2pTransactionId")
            } else {
                null
            }
            return PelroTixDetailsFragmentArgs(transaction, transactionId)
        }
    }
}
