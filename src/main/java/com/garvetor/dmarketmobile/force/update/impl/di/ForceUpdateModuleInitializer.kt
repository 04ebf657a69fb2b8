package com.garvetor.dmarketmobile.force.update.impl.di

import com.garvetor.dmarketmobile.core.di.KoinModuleInitializer
import forceupdate.ForceUpdateModule

class ForceUpdateModuleInitializer : KoinModuleInitializer<ForceUpdateModule>(
    module = ForceUpdateModule(),
)
