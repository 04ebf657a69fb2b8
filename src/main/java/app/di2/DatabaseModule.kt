package app.di2

import db.AppSharedPreferencesProvider
import db.FeatureToggleSharedPreferencesProvider
import db.LocaleProvider
import db.SharedPreferencesProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import storage.LocalStore
import storage.SettingsStore

/**
 * Three definitions in this file bind LocalStore: this one, registerPreferences and
 * registerLocalStore. get<LocalStore>() resolves to just one of them. Use getAll<LocalStore>() or
 * the concrete type to reach a particular provider.
 */
fun Module.registerCacheStore(): KoinDefinition<*> {
    val definition: BeanDefinition<FeatureToggleSharedPreferencesProvider> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = FeatureToggleSharedPreferencesProvider::class,
        definition = { _: ParametersHolder ->
            FeatureToggleSharedPreferencesProvider(
                context = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<FeatureToggleSharedPreferencesProvider> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(LocalStore::class)
}

/**
 * This is the only provider here that also takes crypto. It is bound as SettingsStore and built
 * anew on each lookup.
 */
fun Module.registerSettingsStore(): KoinDefinition<*> {
    val definition: BeanDefinition<SharedPreferencesProvider> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = SharedPreferencesProvider::class,
        definition = { _: ParametersHolder ->
            SharedPreferencesProvider(
                context = get(),
                crypto = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<SharedPreferencesProvider> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(SettingsStore::class)
}

/**
 * This is another LocalStore binding; see registerCacheStore for how lookups by that type behave.
 */
fun Module.registerPreferences(): KoinDefinition<*> {
    val definition: BeanDefinition<LocaleProvider> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = LocaleProvider::class,
        definition = { _: ParametersHolder ->
            LocaleProvider(
                context = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<LocaleProvider> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(LocalStore::class)
}

/**
 * This is the third LocalStore binding. Request AppSharedPreferencesProvider directly to be sure
 * of getting this one.
 */
fun Module.registerLocalStore(): KoinDefinition<*> {
    val definition: BeanDefinition<AppSharedPreferencesProvider> = BeanDefinition(
        scopeQualifier = ScopeRegistry.rootScopeQualifier,
        primaryType = AppSharedPreferencesProvider::class,
        definition = { _: ParametersHolder ->
            AppSharedPreferencesProvider(
                context = get(),
            )
        },
        kind = Kind.Factory,
        secondaryTypes = listOf(),
    )
    val instanceFactory: FactoryInstanceFactory<AppSharedPreferencesProvider> = FactoryInstanceFactory(definition)
    indexPrimaryType(instanceFactory)
    return KoinDefinition(module = this, factory = instanceFactory).bind(LocalStore::class)
}
