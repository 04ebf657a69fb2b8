package versioning

import app.coroutines.compareVersions

/**
 * Compares dotted version names part by part: 1 when the first is greater, 0 when equal, -1 when
 * less (see compareVersions).
 */
object VersionComparator {
    fun compare(version1: String, version2: String): Int = compareVersions(version1, version2)
}
