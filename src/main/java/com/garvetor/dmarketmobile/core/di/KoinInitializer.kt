/*
 * Returns the app's existing Koin app by casting the given context to KoinProvider, and declares
 * no prerequisite initializers.
 */
package com.garvetor.dmarketmobile.core.di

import android.content.Context
import pu.KoinApp
import q1.ModuleInitializer
import v4.KoinProvider

class KoinInitializer : ModuleInitializer {

    override fun initialize(context: Context): KoinApp {
        // A context that does not implement KoinProvider throws ClassCastException here.
        return (context as KoinProvider).getKoinApp()
    }

    override fun getDependencies(): List<Class<*>> {
        return emptyList()
    }
}
