/*
 * Command that selects a destination, with optional initial game, title and list options.
 */
package eventbus

import com.garvetor.dmarketmobile.model.ListOptions

data class Home2ScreenSelectCommand(
    val navigationDestination: String,
    val initialGameId: String? = null,
    val initialTitle: String? = null,
    val initialListOptions: ListOptions? = null
): Home2ScreenCommand()
