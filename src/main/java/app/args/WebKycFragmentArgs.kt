/*
 * Reads the required kyc_type argument from a navigation Bundle into a typed holder.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.KycType
import java.io.Serializable
import androidx.navigation.NavArgs

data class WebKycFragmentArgs(
    val kycType: KycType
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * The bundle's class loader is set first so that a parcelled KycType can be rebuilt. A
         * missing key or a null value throws IllegalArgumentException. If KycType is neither
         * Parcelable nor Serializable, the call throws UnsupportedOperationException without
         * reading the value.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebKycFragmentArgs {
            bundle.classLoader = WebKycFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("kyc_type")) {
                throw IllegalArgumentException("Required argument \"kyc_type\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(KycType::class.java) || Serializable::class.java.isAssignableFrom(KycType::class.java)) {
                val kycType = bundle.get("kyc_type") as KycType?
                    ?: throw IllegalArgumentException("Argument \"kyc_type\" is marked as non-null but was passed a null value.")
                return WebKycFragmentArgs(kycType)
            } else {
                throw UnsupportedOperationException(KycType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
