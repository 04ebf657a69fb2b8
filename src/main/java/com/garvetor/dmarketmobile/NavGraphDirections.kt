/*
 * Builds the argument-free directions for the graph's global menu action, usable from any
 * destination.
 */
package com.garvetor.dmarketmobile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global actions of nav_graph_main.
 */
class NavGraphDirections private constructor() {

    companion object {
        fun actionGlobalMenu(): NavDirections = ActionOnlyNavDirections(R.id.action_global_menu)
    }
}
