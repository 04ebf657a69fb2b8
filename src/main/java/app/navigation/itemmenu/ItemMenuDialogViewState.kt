/*
 * Immutable dialog state: the ordered list of menu elements, each bundling label, icon and
 * description resource ids.
 */
package app.navigation.itemmenu

import app.mvi2.ViewState
import resources.Descriptions
import resources.Icons
import resources.Labels

data class ItemMenuDialogViewState(
    val elementsList: List<ItemMenuElementType>
) : ViewState {

    override fun toString(): String {
        return "ItemMenuDialogViewState(elementsList=$elementsList)"
    }

    /**
     * Entry names match ItemMenuItem one for one, and the view model maps each item to the entry
     * of the same name.
     */
    enum class ItemMenuElementType(
        val labelRes: Int, val iconRes: Int, val descriptionRes: Int
    ) {
        VIEW_AT_STEAM(Labels.viewAtSteam, Icons.viewAtSteam, Descriptions.viewAtSteam),
        WITHDRAW(Labels.withdraw, Icons.withdraw, Descriptions.withdraw),
        CLAIM(Labels.claim, Icons.claim, Descriptions.claim),
        SHARE(Labels.share, Icons.share, Descriptions.share)
    }
}
