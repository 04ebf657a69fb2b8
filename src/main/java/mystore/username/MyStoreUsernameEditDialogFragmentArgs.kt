/*
 * Reads the username-edit dialog's argument from a navigation Bundle. The "current_username" key
 * must be present, but its value may be null.
 */
package mystore.username

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyStoreUsernameEditDialogFragmentArgs @Suppress("UNUSED_PARAMETER") constructor(
    val currentUsername: String?
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyStoreUsernameEditDialogFragmentArgs {
            bundle.classLoader = MyStoreUsernameEditDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("current_username")) {
                throw kotlin.IllegalArgumentException("Required argument \"current_username\" is missing and does not have an android:defaultValue")
            }
            // getString returns null for a null value, which the nullable field accepts.
            return MyStoreUsernameEditDialogFragmentArgs(bundle.getString("current_username"))
        }
    }
}
