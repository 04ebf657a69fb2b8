/*
 * Effect that carries the current maintenance type when the user goes back.
 */
package maintenance

internal class BackEffect(val type: MaintenanceType) : MaintenanceEffect()
