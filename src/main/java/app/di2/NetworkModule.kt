package app.di2

import android.content.Context
import app.network.interceptors.TokenRefreshInterceptor
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.adapter.moshi.AdditionalPaymentMethodPropertiesAdapter
import com.garvetor.dmarketmobile.data.rest.adapter.moshi.AdditionalTransactionStatusPropertiesAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The backend's address and the HTTP stack that talks to it: the environment settings, Moshi, the
 * OkHttp clients and the Retrofit service GarvetorRestApi.
 *
 * The environment is read from the string resources environment_url and environment_version; a
 * JVM system property of the same name, when set, takes their place (runs and tests point the app
 * at a local backend this way). The URL is kept without a trailing slash: RefreshTokenService
 * appends "/marketplace-api/..." to it.
 */
object NetworkModule {

    const val ENVIRONMENT_URL = "environment_url"
    const val ENVIRONMENT_VERSION = "environment_version"
    const val OKHTTP_CLIENT_PURE = "okhttp_client_pure"
    const val OKHTTP_CLIENT_TOKEN_REFRESH = "okhttp_client_token_refresh"

    fun declareNetworkConfig(module: Module) {
        module.single<String>(StringQualifier(ENVIRONMENT_URL)) {
            readSetting(ENVIRONMENT_URL, R.string.environment_url).trimEnd('/')
        }
        module.single<String>(StringQualifier(ENVIRONMENT_VERSION)) {
            readSetting(ENVIRONMENT_VERSION, R.string.environment_version)
        }
        // The entities carry @Json names without generated adapters, so the reflective factory
        // comes last, after the adapters for the fields that arrive as JSON text.
        module.single<Moshi> {
            Moshi.Builder()
                .add(AdditionalPaymentMethodPropertiesAdapter())
                .add(AdditionalTransactionStatusPropertiesAdapter())
                .add(KotlinJsonAdapterFactory())
                .build()
        }
        // Every path of the API starts with "/", so only the scheme and host of the URL count.
        module.single<GarvetorRestApi> {
            Retrofit.Builder()
                .baseUrl(get<String>(StringQualifier(ENVIRONMENT_URL)) + "/")
                .client(get<OkHttpClient>())
                .addConverterFactory(MoshiConverterFactory.create(get<Moshi>()))
                .build()
                .create(GarvetorRestApi::class.java)
        }
    }

    /**
     * The client of the REST API: a 403 while logged in clears the session.
     */
    fun declareOkHttpClient(module: Module) {
        module.single<OkHttpClient> {
            OkHttpClient.Builder()
                .addInterceptor(TokenRefreshInterceptor())
                .build()
        }
    }

    /**
     * A client without the session handling, for the CDN clients and for the token refresh itself.
     */
    fun declarePureOkHttpClient(module: Module) {
        module.single<OkHttpClient>(StringQualifier(OKHTTP_CLIENT_PURE)) {
            OkHttpClient.Builder().build()
        }
        module.single<OkHttpClient>(StringQualifier(OKHTTP_CLIENT_TOKEN_REFRESH)) {
            get<OkHttpClient>(StringQualifier(OKHTTP_CLIENT_PURE))
        }
    }

    private fun Scope.readSetting(name: String, resId: Int): String =
        System.getProperty(name) ?: get<Context>().getString(resId)
}
