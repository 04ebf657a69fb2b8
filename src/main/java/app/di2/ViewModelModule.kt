/*
 * Registers the presentation-layer factories with Koin. None of them is a single, so each lookup
 * builds a new object. StoreFactory resolves the UseCaseFactory and Reducer defined here, and
 * Reducer is also exposed as MviReducer.
 */
package app.di2

import app.factory2.PresenterFactory
import app.factory2.StoreFactory
import app.factory2.UseCaseFactory
import mvi.MviReducer
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.bind
import reducer.Reducer
import viewmodel.BigDecimalUtils

/**
 * This is a factory. Each get() builds a new StoreFactory and resolves its useCaseFactory and
 * reducer again at that moment.
 */
fun Module.registerController(): KoinDefinition<StoreFactory> =
    factory<StoreFactory> {
        StoreFactory(
            useCaseFactory = get(),
            reducer = get(),
        )
    }

fun Module.registerGateway(): KoinDefinition<UseCaseFactory> =
    factory<UseCaseFactory> {
        UseCaseFactory(
            applicationScope = get(),
            languageManager = get(),
        )
    }

fun Module.registerStore(): KoinDefinition<*> =
    factory<Reducer> {
        Reducer()
    } bind MviReducer::class

fun Module.registerViewModel(): KoinDefinition<BigDecimalUtils> =
    factory<BigDecimalUtils> {
        BigDecimalUtils(
            gatewayFactory = get(),
        )
    }

fun Module.registerHelper(): KoinDefinition<PresenterFactory> =
    factory<PresenterFactory> {
        PresenterFactory()
    }
