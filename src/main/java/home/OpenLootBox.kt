package home

import androidx.fragment.app.FragmentActivity

/**
 * Opens the loot box; the block runs with the activity.
 */
class OpenLootBox(val block: (FragmentActivity) -> Unit) : Home2ViewEvent
