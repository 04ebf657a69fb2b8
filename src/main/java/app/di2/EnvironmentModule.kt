/*
 * Wires token refresh into Koin. RefreshTokenService is a single built from a qualified
 * environment URL and a dedicated OkHttpClient. TokenRepository2 is a single that is also exposed
 * as TokenManager and TokenStrategy. Authenticators come from a factory, and each one resolves
 * TokenStrategy, so when registerConfig is installed every authenticator shares that one
 * repository instance.
 */
package app.di2

import app.auth.token.RefreshTokenService
import app.auth.token.TokenRefreshAuthenticator
import app.auth.token.TokenRepository2
import okhttp3.OkHttpClient
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.binds
import app.auth.TokenManager
import okhttp3.Authenticator
import token.TokenStrategy

fun Module.registerEnvironment(): KoinDefinition<RefreshTokenService> =
    single<RefreshTokenService> {
        RefreshTokenService(
            environmentUrl = get<String>(StringQualifier("environment_url")),
            okHttpClient = get<OkHttpClient>(StringQualifier("okhttp_client_token_refresh")),
            kotlinxSerializationProvider = get(),
        )
    }

fun Module.registerConfig(): KoinDefinition<*> =
    single<TokenRepository2> {
        TokenRepository2(
            environmentVersion = get<String>(StringQualifier("environment_version")),
            applicationScope = get(),
            sharedPreferencesProvider = get(),
            tokenRefreshApi = get(),
        )
    } binds arrayOf(TokenManager::class, TokenStrategy::class)

/**
 * This is a factory, so each Authenticator or TokenRefreshAuthenticator lookup builds a new
 * authenticator.
 */
fun Module.registerEnvironmentFactory(): KoinDefinition<*> =
    factory<TokenRefreshAuthenticator> {
        TokenRefreshAuthenticator(
            tokenStrategy = get(),
        )
    } bind Authenticator::class
