/*
 * Installs the KotlinxModules provider through the shared Koin module-installation flow.
 */
package com.garvetor.dmarketmobile.core.kotlinx.di

import com.garvetor.dmarketmobile.core.di.KoinModuleInitializer
import x4.KotlinxModules

class KotlinxModuleInitializer : KoinModuleInitializer<KotlinxModules>(KotlinxModules())
