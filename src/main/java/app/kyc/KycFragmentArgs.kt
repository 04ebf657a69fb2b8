/*
 * Holds the two required navigation arguments of the KYC screen and rebuilds them from a Bundle.
 * fromBundle reads screen_type and then kyc_type, and throws IllegalArgumentException when either
 * key is absent or holds null, so it never returns a half-filled object. equals, hashCode and
 * toString all cover both fields.
 */
package app.kyc

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType
import java.io.Serializable
import androidx.navigation.NavArgs

public class KycFragmentArgs(
  public val screenType: KycScreenType,
  public val kycType: KycType,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KycFragmentArgs) return false
    if (this.screenType != other.screenType) return false
    if (this.kycType != other.kycType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = screenType.hashCode()
    // Combines the two hashes as 31 * first + second, so hashes 2 and 5 give 31*2+5 = 67.
    result = 31 * result + kycType.hashCode()
    return result
  }

  override fun toString(): String {
    return "KycFragmentArgs(" +
        "screenType=$screenType, " +
        "kycType=$kycType" +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): KycFragmentArgs {
      // Set before any read so the Bundle can restore the app's own Parcelable or Serializable
      // classes stored under these keys.
      bundle.classLoader = KycFragmentArgs::class.java.classLoader
      val __screenType : KycScreenType?
      if (bundle.containsKey("screen_type")) {
        // Checks the declared class, not the stored value. An enum passes because it is
        // Serializable, and a type implementing neither interface makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(KycScreenType::class.java) ||
            Serializable::class.java.isAssignableFrom(KycScreenType::class.java)) {
          __screenType = bundle.get("screen_type") as KycScreenType?
        } else {
          throw UnsupportedOperationException(KycScreenType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected here; a missing key is rejected
        // separately in the else branch.
        if (__screenType == null) {
          throw IllegalArgumentException("Argument \"screen_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"screen_type\" is missing and does not have an android:defaultValue")
      }
      val __kycType : KycType?
      if (bundle.containsKey("kyc_type")) {
        if (Parcelable::class.java.isAssignableFrom(KycType::class.java) ||
            Serializable::class.java.isAssignableFrom(KycType::class.java)) {
          __kycType = bundle.get("kyc_type") as KycType?
        } else {
          throw UnsupportedOperationException(KycType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__kycType == null) {
          throw IllegalArgumentException("Argument \"kyc_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"kyc_type\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null past their checks, so smart casts satisfy the non-null
      // constructor parameters.
      return KycFragmentArgs(__screenType, __kycType)
    }
  }
}
