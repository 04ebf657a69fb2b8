package feature.toggles

/**
 * Tells whether a [FeatureToggle] is switched on.
 */
interface FeatureToggleManager {
    fun isEnabled(feature: FeatureToggle): Boolean
}
