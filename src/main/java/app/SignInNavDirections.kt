package app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.R

/**
 * Navigation shared by the screens that lead back after signing in.
 */
class SignInNavDirections private constructor() {
    companion object {
        /** Back to the root of nav_graph_main, the home screen. */
        fun toRoot(): NavDirections = ActionOnlyNavDirections(R.id.home2Fragment)
    }
}
