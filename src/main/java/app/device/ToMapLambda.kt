/*
 * Wraps a probe pair's first and second values into a map under two fixed keys.
 */
package app.device

internal object ToMapLambda : (ProbePair) -> Map<String, Any?> {
    override fun invoke(pair: ProbePair): Map<String, Any?> {
        return mapOf(
            DefaultProbe12.key to pair.first,
            ProbeNames.key to pair.second
        )
    }
}
