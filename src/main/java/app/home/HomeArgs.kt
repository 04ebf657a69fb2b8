/*
 * Holds the five nullable navigation arguments of the home screen and rebuilds them from an
 * Android Bundle. fromBundle only delegates to create. create reads each key only when it is
 * present, so a missing key gives null rather than a default. The two option objects are read as
 * raw bundle values and cast, after a runtime check that their classes implement Parcelable or
 * Serializable.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.ListOptions
import java.io.Serializable

data class HomeArgs(
    val navigationDestination: String?,
    val gameId: String?,
    val title: String?,
    val listOptions: ListOptions?,
    val historyOptions: HistoryOptions?
) : NavArgs {
    /**
     * The text names the class Home2FragmentArgs rather than HomeArgs, so logs show that name.
     */
    override fun toString(): String {
        return "Home2FragmentArgs(navigationDestination=" + this.navigationDestination + ", gameId=" + this.gameId + ", title=" + this.title + ", listOptions=" + this.listOptions + ", historyOptions=" + this.historyOptions + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeArgs {
            return create(bundle)
        }

        fun create(bundle: Bundle): HomeArgs {
            // The class loader is set before any read so that custom Parcelable values such as
            // ListOptions can be unparcelled.
            bundle.classLoader = HomeArgs::class.java.getClassLoader()
            return HomeArgs(if (bundle.containsKey("navigation_destination")) bundle.getString("navigation_destination") else null,
                    if (bundle.containsKey("game_id")) bundle.getString("game_id") else null,
                    if (bundle.containsKey("title")) bundle.getString("title") else null,
                    if (bundle.containsKey("list_options")) {
                        // If neither interface is implemented, every call that finds this key
                        // throws UnsupportedOperationException instead of reading the value.
                        if (Parcelable::class.java.isAssignableFrom(ListOptions::class.java) || Serializable::class.java.isAssignableFrom(ListOptions::class.java)) {
                            // A key that is present but holds null still gives null, and a value
                            // of another type throws ClassCastException.
                            bundle.get("list_options") as ListOptions?
                        } else throw UnsupportedOperationException(ListOptions::class.java.getName()
                                .toString() + " must implement Parcelable or Serializable or must be an Enum.")
                    } else null,
                    if (bundle.containsKey("history_options")) {
                        // This is the same check as for list_options with the branches inverted,
                        // so the same error is thrown under the same condition.
                        if (!Parcelable::class.java.isAssignableFrom(HistoryOptions::class.java) && !Serializable::class.java.isAssignableFrom(HistoryOptions::class.java)) {
                            throw UnsupportedOperationException(HistoryOptions::class.java.getName()
                                    .toString() + " must implement Parcelable or Serializable or must be an Enum.")
                        } else {
                            bundle.get("history_options") as HistoryOptions?
                        }
                    } else null)
        }
    }
}
