/*
 * Keeps only the constructor's enabled flag; the context and retention period are not stored.
 */
package app.telemetry

import android.content.Context

class RetentionConfig(
    context: Context,
    enabled: Boolean,
    retentionPeriod: RetentionPeriod
) {

    private var enabled: Boolean = enabled
}
