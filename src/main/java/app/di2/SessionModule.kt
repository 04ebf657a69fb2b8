package app.di2

import analytics2.RemoteRequester
import app.remote.endpoint.BaseApiEndpoint
import app.cdn.filters.PlacedFiltersDataSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import app.filters.translate.PlacedFiltersTranslator

/**
 * This is also bound as BaseApiEndpoint, and registerAccountClient binds the same type.
 * get<BaseApiEndpoint>() resolves to only one of them, while getAll<BaseApiEndpoint>() returns
 * both.
 */
fun Module.registerSessionStore(): KoinDefinition<*> {
    // The HTTP client is the one named "okhttp_client_pure", not the token-refresh client used in
    // registerEnvironment.
    val definition: BeanDefinition<PlacedFiltersDataSource> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = PlacedFiltersDataSource::class,
        definition = { _: ParametersHolder ->
            PlacedFiltersDataSource(
                config = get(),
                serializationProvider = get(),
                httpClient = get(StringQualifier("okhttp_client_pure")),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<PlacedFiltersDataSource> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(BaseApiEndpoint::class)
}

/**
 * PlacedFiltersTranslator is bound as RemoteRequester. Every lookup yields a new translator whose
 * sessionStore and dataSource are resolved again.
 */
fun Module.registerSyncManager(): KoinDefinition<*> {
    val definition: BeanDefinition<PlacedFiltersTranslator> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = PlacedFiltersTranslator::class,
        definition = { _: ParametersHolder ->
            PlacedFiltersTranslator(
                sessionStore = get(),
                dataSource = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<PlacedFiltersTranslator> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(RemoteRequester::class)
}
