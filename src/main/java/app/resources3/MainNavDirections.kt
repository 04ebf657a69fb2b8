/*
 * Builds the NavDirections value that a NavController follows to the home destination. All five
 * arguments are packed into one Bundle under fixed keys.
 */
package app.resources3

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.ListOptions

/**
 * The main graph's way back to its start, the home screen, with the home screen's arguments.
 */
object MainNavDirections {

    /**
     * Each call creates a new NavDirections with its own Bundle. Null parameters are stored as
     * null entries under their keys, not left out.
     */
    fun toMain(
        navigationDestination: String?,
        gameId: String?,
        title: String?,
        listOptions: ListOptions?,
        historyOptions: HistoryOptions?,
    ): NavDirections = object : NavDirections {
        // navigate() uses this id as the action or destination to move to.
        override val actionId: Int = R.id.home2Fragment
        // bundleOf accepts ListOptions and HistoryOptions only if they are Parcelable or
        // Serializable. Otherwise it throws IllegalArgumentException when toMain is called. The
        // receiving side must read the same key strings.
        override val arguments = bundleOf(
            "navigation_destination" to navigationDestination,
            "game_id" to gameId,
            "title" to title,
            "list_options" to listOptions,
            "history_options" to historyOptions,
        )
    }
}
