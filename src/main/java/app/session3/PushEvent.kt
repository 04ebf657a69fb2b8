package app.session3

/**
 * An event sent on the push event channel.
 */
interface PushEvent

/**
 * A push event that names one entity, such as [SessionId].
 */
interface Identifiable : PushEvent

/**
 * A push event without payload: a P2P transaction was created.
 */
data object PushEventEmpty : PushEvent

/**
 * A push event without payload: a Steam trade was cancelled.
 */
data object SteamTradeCanceledEvent : PushEvent
