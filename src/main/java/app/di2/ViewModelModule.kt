package app.di2

import app.factory2.PresenterFactory
import app.factory2.StoreFactory
import app.factory2.UseCaseFactory
import mvi.MviReducer
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import reducer.Reducer
import viewmodel.BigDecimalUtils

/**
 * This is a factory. Each get() builds a new StoreFactory and resolves its gatewayFactory and
 * reducer again at that moment.
 */
fun Module.registerController(): KoinDefinition<StoreFactory> {
    val definition: BeanDefinition<StoreFactory> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = StoreFactory::class,
        definition = { _: ParametersHolder ->
            StoreFactory(
                gatewayFactory = get(),
                reducer = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<StoreFactory> = FactoryInstanceFactory(definition)
    // Factories skip prepareForCreationAtStart because eager creation applies to singletons only.
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory)
}

/**
 * Each lookup builds a new UseCaseFactory. Its coroutine scope and language manager are resolved
 * fresh every time.
 */
fun Module.registerGateway(): KoinDefinition<UseCaseFactory> {
    val definition: BeanDefinition<UseCaseFactory> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = UseCaseFactory::class,
        definition = { _: ParametersHolder ->
            UseCaseFactory(
                applicationCoroutineScope = get(),
                languageManager = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<UseCaseFactory> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory)
}

/**
 * Reducer is also bound as MviReducer. Both get<Reducer>() and get<MviReducer>() return a new
 * Reducer on every call.
 */
fun Module.registerStore(): KoinDefinition<*> {
    val definition: BeanDefinition<Reducer> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = Reducer::class,
        definition = { _: ParametersHolder ->
            Reducer()
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<Reducer> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(MviReducer::class)
}

/**
 * BigDecimalUtils has no secondary type, so only get<BigDecimalUtils>() finds it. It is rebuilt
 * with a freshly resolved gatewayFactory on each lookup.
 */
fun Module.registerViewModel(): KoinDefinition<BigDecimalUtils> {
    val definition: BeanDefinition<BigDecimalUtils> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = BigDecimalUtils::class,
        definition = { _: ParametersHolder ->
            BigDecimalUtils(
                gatewayFactory = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<BigDecimalUtils> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory)
}

/**
 * PresenterFactory has no dependencies, but as a factory it still yields a new instance on each
 * lookup.
 */
fun Module.registerHelper(): KoinDefinition<PresenterFactory> {
    val definition: BeanDefinition<PresenterFactory> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = PresenterFactory::class,
        definition = { _: ParametersHolder ->
            PresenterFactory()
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<PresenterFactory> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory)
}
