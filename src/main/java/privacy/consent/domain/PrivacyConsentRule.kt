package privacy.consent.domain

/**
 * Declared in Koin by DomainModule.declareRuleFactory; nothing calls a member of it.
 */
class PrivacyConsentRule
