/*
 * Holds the email and newsletter choice passed to the password screen. fromBundle requires both
 * keys and rejects a null email before constructing. Equality and hash combine both fields.
 */
package app.ui.password

import android.os.Bundle
import androidx.navigation.NavArgs

class PasswordFragmentArgs(
    val email: String,
    val subscribeToNewsletters: Boolean
) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PasswordFragmentArgs {
            bundle.setClassLoader(PasswordFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }

            // Bundle.getString returns null both for a stored null and for a non-String value
            // under this key, so both cases throw here.
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("subscribe_to_newsletters")) {
                throw IllegalArgumentException("Required argument \"subscribe_to_newsletters\" is missing and does not have an android:defaultValue")
            }

            // The key is known to exist, so getBoolean's false default is only reached when the
            // stored value is not a Boolean.
            val subscribeToNewsletters = bundle.getBoolean("subscribe_to_newsletters")

            return PasswordFragmentArgs(email, subscribeToNewsletters)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PasswordFragmentArgs

        if (email != other.email) return false
        if (subscribeToNewsletters != other.subscribeToNewsletters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // Worked example: email "a@b" with true gives 31 * "a@b".hashCode() + 1231, since Boolean
        // true hashes to 1231.
        result = 31 * result + subscribeToNewsletters.hashCode()
        return result
    }

    override fun toString(): String {
        return "PasswordFragmentArgs(email=$email, subscribeToNewsletters=$subscribeToNewsletters)"
    }

}
