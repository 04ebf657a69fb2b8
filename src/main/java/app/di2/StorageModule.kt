// These definitions spell out Koin's inline factory DSL by hand, which reads members that Koin publishes only for inlining.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import android.content.Context
import app.buildconfig.AppBuildConfig
import config.RemoteConfig
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import payment.api.RiskTracker
import payment.api.TokenizationService
import payment.checkout.CardTokenizer
import payment.checkout.RiskServiceImpl

internal fun Module.declareSyncStoreFactory(): KoinDefinition<out RiskTracker> {
	val definition: Definition<RiskServiceImpl> = { _: ParametersHolder ->
		RiskServiceImpl(
			this.get<Context>(null, null),
			this.get<RemoteConfig>(null, null),
			this.get<AppBuildConfig>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<RiskServiceImpl> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = RiskServiceImpl::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<RiskServiceImpl> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	) bind RiskTracker::class
}

internal fun Module.declareStoreFactory(): KoinDefinition<out TokenizationService> {
	val definition: Definition<CardTokenizer> = { _: ParametersHolder ->
		CardTokenizer(
			this.get<RemoteConfig>(null, null),
			this.get<Context>(null, null),
			this.get<AppBuildConfig>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<CardTokenizer> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = CardTokenizer::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<CardTokenizer> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	) bind TokenizationService::class
}
