/*
 * Holds build flags; a production release needs both the release build type and the production
 * flavor.
 */
package app.buildconfig

data class AppBuildConfig(
    val versionName: String,
    val isDebug: Boolean,
    val isReleaseBuildType: Boolean,
    val isProductionFlavor: Boolean,
    val isInternalFlavor: Boolean
) {
    val isProductionRelease = isReleaseBuildType && isProductionFlavor
}
