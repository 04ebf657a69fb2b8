
/*
 * Registers the privacy-consent objects with Koin as extension functions on Module, which take
 * effect only once a module builder calls them. Every definition is a factory, so each get builds
 * a new instance. PrivacyConsentManager, built from RemoteConfig and AppSharedPreferencesProvider,
 * feeds both PrivacyConsentRepository and PrivacyConsentGate. The repository,
 * PrivacyConsentReducer and RemoteConfig feed PrivacyConsentFeatureFactory, which
 * PrivacyConsentPresenter takes. Koin resolves these lazily, so the order of declaration does not
 * matter, but every requested type must be declared in a loaded module or the get fails when it
 * runs.
 */
package app.di2

import app.mvi.Reducer
import config.RemoteConfig
import db.AppSharedPreferencesProvider
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.bind
import privacy.consent.PrivacyConsentGate
import privacy.consent.PrivacyConsentManager
import privacy.consent.PrivacyConsentPresenter
import privacy.consent.api.ConsentChecker
import privacy.consent.domain.PrivacyConsentFeatureFactory
import privacy.consent.domain.PrivacyConsentPolicy
import privacy.consent.domain.PrivacyConsentRepository
import privacy.consent.domain.PrivacyConsentRule
import privacy.consent2.PrivacyConsentReducer

internal fun Module.declareRepositoryFactory(): KoinDefinition<PrivacyConsentRepository> =
    factory<PrivacyConsentRepository> {
        PrivacyConsentRepository(
            get<PrivacyConsentManager>(),
        )
    }

internal fun Module.declarePolicyFactory(): KoinDefinition<PrivacyConsentPolicy> =
    factory<PrivacyConsentPolicy> {
        PrivacyConsentPolicy()
    }

/**
 * The gate can be resolved by its own type and, through bind, as ConsentChecker, so callers asking
 * for ConsentChecker receive a new PrivacyConsentGate.
 */
internal fun Module.declareGatewayFactory(): KoinDefinition<out ConsentChecker> =
    factory<PrivacyConsentGate> {
        PrivacyConsentGate(
            get<PrivacyConsentManager>(),
        )
    } bind ConsentChecker::class

/**
 * Because this is a factory, the repository and the gate each receive their own manager instance
 * rather than a shared one.
 */
internal fun Module.declareHandlerFactory(): KoinDefinition<PrivacyConsentManager> =
    factory<PrivacyConsentManager> {
        PrivacyConsentManager(
            get<RemoteConfig>(),
            get<AppSharedPreferencesProvider>(),
        )
    }

internal fun Module.declareAggregateFactory(): KoinDefinition<PrivacyConsentFeatureFactory> =
    factory<PrivacyConsentFeatureFactory> {
        PrivacyConsentFeatureFactory(
            get<PrivacyConsentRepository>(),
            get<PrivacyConsentReducer>(),
            get<RemoteConfig>(),
        )
    }

internal fun Module.declareRuleFactory(): KoinDefinition<PrivacyConsentRule> =
    factory<PrivacyConsentRule> {
        PrivacyConsentRule() 
    }

internal fun Module.declareViewModel(): KoinDefinition<PrivacyConsentPresenter> =
    factory<PrivacyConsentPresenter> {
        PrivacyConsentPresenter(
            get<PrivacyConsentFeatureFactory>(),
        )
    }

internal fun Module.declareSourceFactory(): KoinDefinition<out Reducer<*, *>> =
    factory<PrivacyConsentReducer> {
        PrivacyConsentReducer()
    } bind Reducer::class
