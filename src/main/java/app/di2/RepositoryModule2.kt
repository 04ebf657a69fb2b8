package app.di2

import account.AccountRepository
import client.AccountClient
import app.remote.endpoint.BaseApiEndpoint
import games.CdnGamesRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

/**
 * This is bound as BaseApiEndpoint alongside PlacedFiltersDataSource from registerSessionStore, so
 * get<BaseApiEndpoint>() picks only one of them.
 */
fun Module.registerAccountClient(): KoinDefinition<*> {
    // It uses the same "okhttp_client_pure" named client as PlacedFiltersDataSource, which must be
    // declared before first use.
    val definition: BeanDefinition<AccountClient> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AccountClient::class,
        definition = { _: ParametersHolder ->
            AccountClient(
                config = get(),
                serializationProvider = get(),
                httpClient = get(StringQualifier("okhttp_client_pure")),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<AccountClient> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(BaseApiEndpoint::class)
}

/**
 * AccountRepository is bound as CdnGamesRepository. get<CdnGamesRepository>() returns an
 * AccountRepository built on a freshly resolved accountClient each call.
 */
fun Module.registerAccountRepository(): KoinDefinition<*> {
    val definition: BeanDefinition<AccountRepository> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AccountRepository::class,
        definition = { _: ParametersHolder ->
            AccountRepository(
                accountClient = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<AccountRepository> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(CdnGamesRepository::class)
}
