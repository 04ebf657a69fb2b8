/*
 * Reads the three arguments of the two-factor verification screen out of a navigation Bundle.
 * fromBundle delegates to parseBundle, which requires every key to be present. It accepts null for
 * the sign-in provider and the email, but rejects a null result hash.
 */
package twofa2

import android.os.Bundle
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.SignInProvider
import java.io.Serializable
import androidx.navigation.NavArgs

data class TwoFAVerificationFragmentArgs(
    val signInProvider: SignInProvider?,
    val email: String?,
    val resultHash: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwoFAVerificationFragmentArgs {
            return parseBundle(bundle)
        }

        @SuppressWarnings("unchecked")
        fun parseBundle(bundle: Bundle): TwoFAVerificationFragmentArgs {
            // Sets this class's loader so that a Parcelable or Serializable SignInProvider can be
            // unmarshalled from the Bundle.
            bundle.classLoader = TwoFAVerificationFragmentArgs::class.java.classLoader

            val signInProvider: SignInProvider?
            if (!bundle.containsKey("signInProvider")) {
                throw IllegalArgumentException("Required argument \"signInProvider\" is missing and does not have an android:defaultValue")
            } else {
                // Enums implement Serializable, so an enum SignInProvider passes this check. A
                // type that is neither Parcelable nor Serializable fails before anything is read.
                if (!Parcelable::class.java.isAssignableFrom(SignInProvider::class.java) && !Serializable::class.java.isAssignableFrom(SignInProvider::class.java)) {
                    throw UnsupportedOperationException("${SignInProvider::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored value of another type throws ClassCastException here, while a stored
                // null yields null.
                signInProvider = bundle.get("signInProvider") as SignInProvider?
            }
            val email: String?
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            } else {
                // getString returns null both for a stored null and for a value that is not a
                // String.
                email = bundle.getString("email")
            }
            val resultHash: String
            // The key is result_hash, not the property name. A bundle that maps result_hash to
            // null passes this check and then throws at the elvis below.
            if (!bundle.containsKey("result_hash")) {
                throw IllegalArgumentException("Required argument \"result_hash\" is missing and does not have an android:defaultValue")
            } else {
                resultHash = bundle.getString("result_hash")
                    ?: throw IllegalArgumentException("Argument \"result_hash\" is marked as non-null but was passed a null value.")
            }
            return TwoFAVerificationFragmentArgs(signInProvider, email, resultHash)
        }
    }
}
