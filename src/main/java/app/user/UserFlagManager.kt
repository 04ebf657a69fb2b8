package app.user

/**
 * The user's one-time flags kept across sessions (such as whether the subscription prompt was
 * shown), cleared on logout. Implemented by SubscriptionPromptTracker.
 */
interface UserFlagManager
