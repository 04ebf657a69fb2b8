package navigation

import app.navigation2.FilterAction

/**
 * A wizard that its item pages register a filter listener with, to hear filter requests of the
 * wizard's action bar.
 */
interface ExchangeWizardListener {
    fun setFilterListener(listener: Listener)

    fun removeFilterListener(listener: Listener)

    interface Listener {
        fun onAction(action: FilterAction)
    }
}
