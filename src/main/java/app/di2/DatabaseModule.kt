/*
 * Koin module extensions that register storage providers as factories, so each lookup builds a new
 * provider from the context resolved at that moment. Besides its own type, each provider can also
 * be looked up through a secondary interface added with bind, either LocalStore or SettingsStore.
 */
package app.di2

import db.AppSharedPreferencesProvider
import db.FeatureToggleSharedPreferencesProvider
import db.LocaleProvider
import db.SharedPreferencesProvider
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.bind
import storage.LocalStore
import storage.SettingsStore

fun Module.registerCacheStore(): KoinDefinition<*> =
    factory<FeatureToggleSharedPreferencesProvider> {
        FeatureToggleSharedPreferencesProvider(
            context = get(),
        )
    } bind LocalStore::class

fun Module.registerSettingsStore(): KoinDefinition<*> =
    factory<SharedPreferencesProvider> {
        SharedPreferencesProvider(
            context = get(),
            crypto = get(),
        )
    } bind SettingsStore::class

fun Module.registerPreferences(): KoinDefinition<*> =
    factory<LocaleProvider> {
        LocaleProvider(
            context = get(),
        )
    } bind LocalStore::class

fun Module.registerLocalStore(): KoinDefinition<*> =
    factory<AppSharedPreferencesProvider> {
        AppSharedPreferencesProvider(
            context = get(),
        )
    } bind LocalStore::class
