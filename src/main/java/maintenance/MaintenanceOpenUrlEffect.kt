/*
 * Effect carrying a maintenance URL for the fragment to pass to DialogUtils.openUrl.
 */
package maintenance

internal class MaintenanceOpenUrlEffect(val url: String) : MaintenanceEffect()
