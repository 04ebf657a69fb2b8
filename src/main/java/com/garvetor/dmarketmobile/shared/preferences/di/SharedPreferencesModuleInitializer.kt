/*
 * Passes a new SharedPreferencesModule instance to the KoinModuleInitializer base class, with no
 * other logic of its own.
 */
package com.garvetor.dmarketmobile.shared.preferences.di

import com.garvetor.dmarketmobile.core.di.KoinModuleInitializer
import sharedpreferences.SharedPreferencesModule

internal class SharedPreferencesModuleInitializer : KoinModuleInitializer<SharedPreferencesModule>(
    SharedPreferencesModule()
)
