package app.remote.endpoint

import okhttp3.OkHttpClient
import app.buildconfig.AppBuildConfig
import kotlinx.serialization.json.Json

abstract class BaseApiEndpoint(
    appBuildConfig: AppBuildConfig,
    okHttpClient: OkHttpClient,
    jsonSerializer: Json
) {

    protected open val scheme = "https"
    protected open val host = if (appBuildConfig.isInternalFlavor) {
        "stage-cdn.example"
    } else {
        "cdn.example"
    }
    protected abstract val pathTemplate: String

    /**
     * The whole URL is the format string, so a literal '%' in it must be written as '%%'.
     */
    protected fun formatPath(vararg args: Any?): String = String.format(url, *args)

    val httpClient = okHttpClient
    val json = jsonSerializer

    // Built on first use so that overridden scheme, host and path are available.
    private val lazyUrl = lazy {
        buildUrl()
    }

    private val url get() = lazyUrl.value

    private fun buildUrl(): String {
        return (System.getProperty(CDN_URL)?.trimEnd('/') ?: "$scheme://$host") + pathTemplate
    }

    /** A JVM system property of this name, when set, takes the CDN's place (runs and tests point it at this machine). */
    companion object {
        const val CDN_URL = "cdn_url"
    }
}
