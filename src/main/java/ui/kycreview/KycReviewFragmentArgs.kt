/*
 * Rebuilds the KYC review screen's single required argument, its KycType, from a navigation
 * Bundle. It throws when the key is absent, when the key holds null, or when the type cannot be
 * stored in a Bundle.
 */
package ui.kycreview

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.KycType
import java.io.Serializable

data class KycReviewFragmentArgs(
    val kycType: KycType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycReviewFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the stored
            // KycType.
            bundle.classLoader = KycReviewFragmentArgs::class.java.classLoader
            val kycType: KycType?
            if (bundle.containsKey("kyc_type")) {
                if (!Parcelable::class.java.isAssignableFrom(KycType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(KycType::class.java)
                ) {
                    throw UnsupportedOperationException(KycType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If a value of another type is stored under this key, the cast throws
                // ClassCastException.
                kycType = bundle.get("kyc_type") as KycType?
                if (kycType == null) {
                    throw IllegalArgumentException("Argument \"kyc_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"kyc_type\" is missing and does not have an android:defaultValue")
            }
            return KycReviewFragmentArgs(kycType)
        }
    }
}
