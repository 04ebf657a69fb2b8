/*
 * Passes each request down the chain unchanged and returns its response. The builder's setters
 * discard their arguments and return the same builder, so every built interceptor behaves the
 * same.
 */
package app.telemetry

import okhttp3.Response
import okhttp3.Interceptor
import android.content.Context

class CollectorInterceptor private constructor(
    builder: Builder
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    class Builder(private val context: Context) {

        fun setLoggingEnabled(enabled: Boolean): Builder = this

        fun setRetentionEnabled(enabled: Boolean): Builder = this

        fun setCollector(collector: RetentionConfig): Builder = this

        fun build(): CollectorInterceptor {
            return CollectorInterceptor(this)
        }
    }
}
