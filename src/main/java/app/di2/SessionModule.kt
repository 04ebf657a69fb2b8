/*
 * Registers placed-filter components with Koin as factories. The data source is built on the
 * okhttp_client_pure client and is also exposed as BaseApiEndpoint. The translator is exposed as
 * RemoteRequester.
 */
package app.di2

import analytics2.RemoteRequester
import app.remote.endpoint.BaseApiEndpoint
import app.cdn.filters.PlacedFiltersDataSource
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import app.filters.translate.PlacedFiltersTranslator

fun Module.registerSessionStore(): KoinDefinition<*> =
    factory<PlacedFiltersDataSource> {
        PlacedFiltersDataSource(
            appBuildConfig = get(),
            kotlinxSerializationProvider = get(),
            okHttpClient = get(StringQualifier("okhttp_client_pure")),
        )
    } bind BaseApiEndpoint::class

/**
 * PlacedFiltersTranslator is bound as RemoteRequester. Every lookup yields a new translator whose
 * cdnTranslationsRepository and placedFiltersUseCase are resolved again.
 */
fun Module.registerSyncManager(): KoinDefinition<*> =
    factory<PlacedFiltersTranslator> {
        PlacedFiltersTranslator(
            cdnTranslationsRepository = get(),
            placedFiltersUseCase = get(),
        )
    } bind RemoteRequester::class
