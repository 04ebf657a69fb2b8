/*
 * Registers two Koin factories. One builds an AccountClient on the OkHttpClient registered as
 * okhttp_client_pure; the other builds an AccountRepository that resolves its AccountClient on
 * each lookup, so every repository gets a newly built client.
 */
package app.di2

import account.AccountRepository
import client.AccountClient
import app.remote.endpoint.BaseApiEndpoint
import games.CdnGamesRepository
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind

fun Module.registerAccountClient(): KoinDefinition<*> =
    factory<AccountClient> {
        AccountClient(
            config = get(),
            serializationProvider = get(),
            httpClient = get(StringQualifier("okhttp_client_pure")),
        )
    } bind BaseApiEndpoint::class

fun Module.registerAccountRepository(): KoinDefinition<*> =
    factory<AccountRepository> {
        AccountRepository(
            accountClient = get(),
        )
    } bind CdnGamesRepository::class
