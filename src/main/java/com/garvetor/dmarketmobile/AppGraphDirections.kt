package com.garvetor.dmarketmobile

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections

/**
 * Directions of nav_graph_main that any of its screens can take.
 */
object AppGraphDirections {

    /** The home screen (the graph's start), opening the section named by navigationDestination. */
    fun toHome(navigationDestination: String?): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.home2Fragment
        override val arguments = bundleOf("navigation_destination" to navigationDestination)
    }
}
