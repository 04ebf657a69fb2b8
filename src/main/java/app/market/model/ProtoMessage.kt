package app.market.model

/**
 * A message decoded from a real-time channel: marketplace messages ([ConfigBase]) and craft
 * messages ([SealedParcelable]).
 */
interface ProtoMessage
