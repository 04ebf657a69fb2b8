/*
 * Holds the single navigation argument of the account-already-connected screen, the sign-in
 * provider, and rebuilds it from a Bundle. fromBundle reads the "sign_in_provider" key and throws
 * instead of returning args in three cases: the key is absent, the provider type cannot be stored
 * in a Bundle, or the stored value is null.
 */
package app.accountconnected

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.SignInProvider
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AccountAlreadyConnectedFragmentArgs(
        val signInProvider: SignInProvider
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountAlreadyConnectedFragmentArgs {
            // Set before any read so the Bundle can unmarshal a Parcelable value with this
            // module's class loader.
            bundle.classLoader = AccountAlreadyConnectedFragmentArgs::class.java.classLoader
            val signInProvider: SignInProvider?
            if (bundle.containsKey("sign_in_provider")) {
                // Tests the declared SignInProvider type, not the stored value, so this branch
                // depends only on that type's declaration.
                if (Parcelable::class.java.isAssignableFrom(SignInProvider::class.java) ||
                        Serializable::class.java.isAssignableFrom(SignInProvider::class.java)) {
                    signInProvider = bundle.get("sign_in_provider") as SignInProvider?
                } else {
                    throw UnsupportedOperationException(
                            "${SignInProvider::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The key can be present with a null value; the property is non-null, so such a
                // value is rejected here.
                if (signInProvider == null) {
                    throw IllegalArgumentException(
                            "Argument \"sign_in_provider\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                // No default exists for this argument, so a missing key is always an error.
                throw IllegalArgumentException("Required argument \"sign_in_provider\" is missing and does not have an android:defaultValue")
            }
            return AccountAlreadyConnectedFragmentArgs(signInProvider)
        }
    }
}
