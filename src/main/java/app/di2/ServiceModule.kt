// These definitions spell out Koin's inline single DSL by hand, which reads members that Koin publishes only for inlining.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import android.content.Context
import app.scope.AppCoroutineScope
import app.update.AppUpdateController
import app.update2.AppUpdateManagerImpl
import app.update2.PlayAppUpdateManagerProvider
import app.update3.AppUpdateRepository
import app.update3.UpdateCheckChannel
import config.RemoteConfig
import config.manager.RemoteConfigManager
import data.repository.DataSource
import data.repository.FlowSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

internal fun Module.declareContextSingleton(): KoinDefinition<PlayAppUpdateManagerProvider> {
	val definition: Definition<PlayAppUpdateManagerProvider> = { _: ParametersHolder ->
		PlayAppUpdateManagerProvider(
			this.get<Context>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<PlayAppUpdateManagerProvider> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = PlayAppUpdateManagerProvider::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Singleton,
	)
	val factory: SingleInstanceFactory<PlayAppUpdateManagerProvider> = SingleInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	if (this._createdAtStart) {
		this.prepareForCreationAtStart(instanceFactory = factory)
	}
	return KoinDefinition(
		module = this,
		factory = factory,
	)
}

internal fun Module.declareCacheSingleton(): KoinDefinition<out DataSource<*>> {
	val definition: Definition<UpdateCheckChannel> = { _: ParametersHolder ->
		UpdateCheckChannel()
	}
	val beanDefinition: BeanDefinition<UpdateCheckChannel> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = UpdateCheckChannel::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Singleton,
	)
	val factory: SingleInstanceFactory<UpdateCheckChannel> = SingleInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	if (this._createdAtStart) {
		this.prepareForCreationAtStart(instanceFactory = factory)
	}
	return KoinDefinition(
		module = this,
		factory = factory,
	) bind DataSource::class
}

internal fun Module.declareSyncSingleton(): KoinDefinition<out FlowSource<*>> {
	val definition: Definition<AppUpdateRepository> = { _: ParametersHolder ->
		AppUpdateRepository(
			this.get<AppCoroutineScope>(null, null),
			this.get<RemoteConfigManager>(null, null),
			this.get<PlayAppUpdateManagerProvider>(null, null),
			this.get<RemoteConfig>(null, null),
			this.get<DataSource<*>>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<AppUpdateRepository> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = AppUpdateRepository::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Singleton,
	)
	val factory: SingleInstanceFactory<AppUpdateRepository> = SingleInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	if (this._createdAtStart) {
		this.prepareForCreationAtStart(instanceFactory = factory)
	}
	return KoinDefinition(
		module = this,
		factory = factory,
	) bind FlowSource::class
}

internal fun Module.declareSessionSingleton(): KoinDefinition<out AppUpdateController> {
	val definition: Definition<AppUpdateManagerImpl> = { _: ParametersHolder ->
		AppUpdateManagerImpl(
			this.get<AppCoroutineScope>(null, null),
			this.get<RemoteConfig>(null, null),
			this.get<DataSource<*>>(null, null),
			this.get<FlowSource<*>>(null, null),
			this.get<PlayAppUpdateManagerProvider>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<AppUpdateManagerImpl> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = AppUpdateManagerImpl::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Singleton,
	)
	val factory: SingleInstanceFactory<AppUpdateManagerImpl> = SingleInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	if (this._createdAtStart) {
		this.prepareForCreationAtStart(instanceFactory = factory)
	}
	return KoinDefinition(
		module = this,
		factory = factory,
	) bind AppUpdateController::class
}
