package app.di2

import app.auth.token.RefreshTokenService
import app.auth.token.TokenRefreshAuthenticator
import app.auth.token.TokenRepository2
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds
import token.TokenManager
import token.TokenRefresher
import token.TokenStrategy

/**
 * Registers a single RefreshTokenService in the root scope. It is built on the first lookup, or at
 * startup when the module is eager.
 */
fun Module.registerEnvironment(): KoinDefinition<RefreshTokenService> {
    // The URL and the HTTP client are looked up by name. A String named "environment_url" and an
    // OkHttpClient named "okhttp_client_token_refresh" must both be declared, or the first
    // resolution throws.
    val definition: BeanDefinition<RefreshTokenService> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = RefreshTokenService::class,
        definition = { _: ParametersHolder ->
            RefreshTokenService(
                refreshUrl = get<String>(StringQualifier("environment_url")),
                httpClient = get<OkHttpClient>(StringQualifier("okhttp_client_token_refresh")),
                serializationProvider = get(),
            )
        },
        kind = Kind.Singleton,
        secondaryTypes = listOf(),
    )
    val instanceFactory: SingleInstanceFactory<RefreshTokenService> = SingleInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    // Only singletons get this step. When the module is eager, it queues the instance to be
    // created as Koin starts.
    if (_createdAtStart) {
        prepareForCreationAtStart(instanceFactory)
    }
    return KoinDefinition(module = this, factory = instanceFactory)
}

/**
 * TokenRepository2 is a singleton also bound as TokenManager and TokenStrategy. All three lookups
 * share one instance.
 */
fun Module.registerConfig(): KoinDefinition<*> {
    val definition: BeanDefinition<TokenRepository2> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = TokenRepository2::class,
        definition = { _: ParametersHolder ->
            TokenRepository2(
                environmentProvider = get<String>(StringQualifier("environment_version")),
                applicationScope = get(),
                sharedPreferencesProvider = get(),
                refreshTokenService = get(),
            )
        },
        kind = Kind.Singleton,
        secondaryTypes = listOf(),
    )
    val instanceFactory: SingleInstanceFactory<TokenRepository2> = SingleInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    if (_createdAtStart) {
        prepareForCreationAtStart(instanceFactory)
    }
    return KoinDefinition(module = this, factory = instanceFactory).binds(
        arrayOf(
            TokenManager::class,
            TokenStrategy::class
        )
    )
}

/**
 * This is a factory, so each TokenRefresher or TokenRefreshAuthenticator lookup builds a new
 * authenticator. That is why there is no createdAtStart step.
 */
fun Module.registerEnvironmentFactory(): KoinDefinition<*> {
    val definition: BeanDefinition<TokenRefreshAuthenticator> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = TokenRefreshAuthenticator::class,
        definition = { _: ParametersHolder ->
            TokenRefreshAuthenticator(
                repository = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<TokenRefreshAuthenticator> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(TokenRefresher::class)
}
