/*
 * Reads the username screen's single required string argument from a Bundle, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.viewstate

import android.os.Bundle
import androidx.navigation.NavArgs

data class UsernameFragmentArgs(
   val initialUsername: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsernameFragmentArgs {
      bundle.setClassLoader(UsernameFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("initial_username")) {
        throw IllegalArgumentException("Required argument \"initial_username\" is missing and does not have an android:defaultValue")
      }
      // getString returns null both for a stored null and for a non-string value under this key,
      // and both cases are rejected below.
      val `string`: String? = bundle.getString("initial_username")
      if (`string` == null) {
        throw IllegalArgumentException("Argument \"initial_username\" is marked as non-null but was passed a null value.")
      } else {
        return UsernameFragmentArgs(`string`)
      }
    }
  }
}
