/*
 * Navigation event with an enabled flag that defaults to false.
 */
package app.filter.nav

class ToggleNavAction(
    val enabled: Boolean = false
) : FilterNavBase()
