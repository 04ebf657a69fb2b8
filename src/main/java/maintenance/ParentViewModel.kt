package maintenance

/**
 * The host of the maintenance screen; it decides what a back press on that screen does.
 */
interface ParentViewModel {
    fun handleBackEffect(type: MaintenanceType)
}
