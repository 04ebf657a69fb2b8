
package app.di2

import android.content.Context
import app.buildconfig.AppBuildConfig
import config.RemoteConfig
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.bind
import payment.api.RiskTracker
import payment.api.TokenizationService
import payment.checkout.CardTokenizer
import payment.checkout.RiskServiceImpl

internal fun Module.declareSyncStoreFactory(): KoinDefinition<out RiskTracker> =
    factory<RiskServiceImpl> {
        RiskServiceImpl(
            get<Context>(),
            get<RemoteConfig>(),
            get<AppBuildConfig>(),
        )
    } bind RiskTracker::class

internal fun Module.declareStoreFactory(): KoinDefinition<out TokenizationService> =
    factory<CardTokenizer> {
        CardTokenizer(
            get<RemoteConfig>(),
            get<Context>(),
            get<AppBuildConfig>(),
        )
    } bind TokenizationService::class
