
/*
 * Registers the checkout services as Koin factories, each built from Context, RemoteConfig and
 * AppBuildConfig and exposed under an interface type through bind.
 */
package app.di2

import android.content.Context
import app.buildconfig.AppBuildConfig
import config.RemoteConfig
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.bind
import app.checkout.TokenizationService
import payment.checkout.CardTokenizer
import payment.checkout.RiskServiceImpl
import payments.Analytics

/**
 * A request for Analytics builds a new RiskServiceImpl each time.
 */
internal fun Module.declareSyncStoreFactory(): KoinDefinition<out Analytics> =
    factory<RiskServiceImpl> {
        RiskServiceImpl(
            get<RemoteConfig>(),
            get<Context>(),
            get<AppBuildConfig>(),
        )
    } bind Analytics::class

internal fun Module.declareStoreFactory(): KoinDefinition<out TokenizationService> =
    factory<CardTokenizer> {
        CardTokenizer(
            get<Context>(),
            get<RemoteConfig>(),
            get<AppBuildConfig>(),
        )
    } bind TokenizationService::class
