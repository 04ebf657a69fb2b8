// These definitions spell out Koin's inline factory DSL by hand, which reads members that Koin publishes only for inlining.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import app.mvi.Reducer
import config.RemoteConfig
import db.AppSharedPreferencesProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import privacy.consent.PrivacyConsentGate
import privacy.consent.PrivacyConsentManager
import privacy.consent.PrivacyConsentPresenter
import privacy.consent.api.ConsentChecker
import privacy.consent.domain.PrivacyConsentFeatureFactory
import privacy.consent.domain.PrivacyConsentPolicy
import privacy.consent.domain.PrivacyConsentRepository
import privacy.consent.domain.PrivacyConsentRule
import privacy.consent2.PrivacyConsentReducer

internal fun Module.declareRepositoryFactory(): KoinDefinition<PrivacyConsentRepository> {
	val definition: Definition<PrivacyConsentRepository> = { _: ParametersHolder ->
		PrivacyConsentRepository(
			this.get<PrivacyConsentManager>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<PrivacyConsentRepository> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = PrivacyConsentRepository::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<PrivacyConsentRepository> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	)
}

internal fun Module.declarePolicyFactory(): KoinDefinition<PrivacyConsentPolicy> {
	val definition: Definition<PrivacyConsentPolicy> = { _: ParametersHolder ->
		PrivacyConsentPolicy()
	}
	val beanDefinition: BeanDefinition<PrivacyConsentPolicy> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = PrivacyConsentPolicy::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<PrivacyConsentPolicy> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	)
}

internal fun Module.declareGatewayFactory(): KoinDefinition<out ConsentChecker> {
	val definition: Definition<PrivacyConsentGate> = { _: ParametersHolder ->
		PrivacyConsentGate(
			this.get<PrivacyConsentManager>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<PrivacyConsentGate> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = PrivacyConsentGate::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<PrivacyConsentGate> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	) bind ConsentChecker::class
}

internal fun Module.declareHandlerFactory(): KoinDefinition<PrivacyConsentManager> {
	val definition: Definition<PrivacyConsentManager> = { _: ParametersHolder ->
		PrivacyConsentManager(
			this.get<RemoteConfig>(null, null),
			this.get<AppSharedPreferencesProvider>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<PrivacyConsentManager> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = PrivacyConsentManager::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<PrivacyConsentManager> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	)
}

internal fun Module.declareAggregateFactory(): KoinDefinition<PrivacyConsentFeatureFactory> {
	val definition: Definition<PrivacyConsentFeatureFactory> = { _: ParametersHolder ->
		PrivacyConsentFeatureFactory(
			this.get<PrivacyConsentRepository>(null, null),
			this.get<PrivacyConsentReducer>(null, null),
			this.get<RemoteConfig>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<PrivacyConsentFeatureFactory> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = PrivacyConsentFeatureFactory::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<PrivacyConsentFeatureFactory> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	)
}

internal fun Module.declareRuleFactory(): KoinDefinition<PrivacyConsentRule> {
	val definition: Definition<PrivacyConsentRule> = { _: ParametersHolder -> PrivacyConsentRule() }
	val beanDefinition: BeanDefinition<PrivacyConsentRule> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = PrivacyConsentRule::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<PrivacyConsentRule> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	)
}

internal fun Module.declareViewModel(): KoinDefinition<PrivacyConsentPresenter> {
	val definition: Definition<PrivacyConsentPresenter> = { _: ParametersHolder ->
		PrivacyConsentPresenter(
			this.get<PrivacyConsentFeatureFactory>(null, null),
		)
	}
	val beanDefinition: BeanDefinition<PrivacyConsentPresenter> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = PrivacyConsentPresenter::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<PrivacyConsentPresenter> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	)
}

internal fun Module.declareSourceFactory(): KoinDefinition<out Reducer<*, *, *>> {
	val definition: Definition<PrivacyConsentReducer> = { _: ParametersHolder ->
		PrivacyConsentReducer()
	}
	val beanDefinition: BeanDefinition<PrivacyConsentReducer> = BeanDefinition(
		scopeQualifier = ScopeRegistry.rootScopeQualifier,
		primaryType = PrivacyConsentReducer::class,
		secondaryTypes = emptyList(),
		definition = definition,
		kind = Kind.Factory,
	)
	val factory: FactoryInstanceFactory<PrivacyConsentReducer> = FactoryInstanceFactory(
		beanDefinition = beanDefinition,
	)
	this.indexPrimaryType(instanceFactory = factory)
	return KoinDefinition(
		module = this,
		factory = factory,
	) bind Reducer::class
}
