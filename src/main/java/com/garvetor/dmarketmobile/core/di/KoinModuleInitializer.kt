/*
 * Installs one ModuleProvider's modules into a Koin app built from the application context.
 * Subclasses choose the provider and may override installModule.
 */
package com.garvetor.dmarketmobile.core.di

import android.content.Context
import pu.KoinApp
import q1.ModuleInitializer
import v4.KoinFactory
import v4.KoinModules
import v4.KoinProvider
import v4.ModuleProvider

open class KoinModuleInitializer<T : ModuleProvider>(
    private val moduleProvider: T
) : ModuleInitializer {

    override fun initialize(context: Context) {
        installModule(context)
    }

    open fun installModule(context: Context) {
        // Casting applicationContext means any component context works, provided the Application
        // implements KoinProvider.
        val koinApp: KoinApp = KoinFactory.create(context.applicationContext as KoinProvider)
        KoinModules.install(koinApp, moduleProvider)
    }

    /**
     * Listing KoinInitializer marks it as this initializer's prerequisite.
     */
    override fun getDependencies(): List<Class<*>> {
        return listOf(
            KoinInitializer::class.java
        )
    }
}
