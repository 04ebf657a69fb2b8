/*
 * Supplies a freshly constructed RemoteConfigModule to the generic KoinModuleInitializer base
 * through its constructor.
 */
package com.garvetor.dmarketmobile.remote.config.impl.di

import com.garvetor.dmarketmobile.core.di.KoinModuleInitializer
import remoteconfig.RemoteConfigModule

internal class RemoteConfigModuleInitializer : KoinModuleInitializer<RemoteConfigModule>(RemoteConfigModule())
