/*
 * Navigation arguments for the account-not-connected screen, read from a Bundle that must carry a
 * non-null sign_in_provider entry.
 */
package app.presentation.state2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.SignInProvider
import java.io.Serializable

data class AccountNotConnectedFragmentArgs(
    val signInProvider: SignInProvider
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountNotConnectedFragmentArgs {
            // Setting the class loader first lets the bundle unparcel app types when the value is
            // read.
            bundle.classLoader = AccountNotConnectedFragmentArgs::class.java.classLoader

            val signInProvider: SignInProvider
            if (bundle.containsKey("sign_in_provider")) {
                // Enum classes implement java.io.Serializable, so an enum type passes this check.
                // A type that is neither Parcelable nor Serializable would make every call throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(SignInProvider::class.java) ||
                    Serializable::class.java.isAssignableFrom(SignInProvider::class.java)) {
                    // A present key holding null throws IllegalArgumentException, and a value of
                    // another type fails the cast with ClassCastException.
                    signInProvider = bundle.get("sign_in_provider") as SignInProvider?
                        ?: throw IllegalArgumentException("Argument \"sign_in_provider\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        "${SignInProvider::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"sign_in_provider\" is missing and does not have an android:defaultValue")
            }

            return AccountNotConnectedFragmentArgs(signInProvider)
        }
    }
}
