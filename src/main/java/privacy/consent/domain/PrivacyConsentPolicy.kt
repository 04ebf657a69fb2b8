package privacy.consent.domain

/**
 * Declared in Koin by DomainModule.declarePolicyFactory; nothing calls a member of it.
 */
class PrivacyConsentPolicy
