package app.transfer.state

/**
 * Represents the feed events.
 */
public sealed class FeedEvent(
    /**
     * The event key, matched by [fromKey].
     */
    public val key: String,
) {
    /**
     * The hash-code of this object.
     */
    public fun identity(): Int = hashCode()

    /**
     * Parent of the feed row events.
     */
    public sealed class KeyedEvent(key: String) : FeedEvent(key)

    /**
     * Parent of the transfer events.
     */
    public sealed class ValueEvent(key: String) : FeedEvent(key)

    /**
     * Feed row has been created.
     */
    public data object FeedRowCreated : KeyedEvent("FeedRowCreated")

    /**
     * Feed row has been updated.
     */
    public data object FeedRowUpdated : KeyedEvent("FeedRowUpdated")

    /**
     * Transfer has been cancelled.
     */
    public data object SteamTransferCancelled : ValueEvent("SteamTransferCancelled")

    /**
     * Unknown event, the fallback for unrecognized keys.
     */
    public data object Unknown : FeedEvent("")

    /**
     * fromKey searches only the array from getAll, so an event missing from that array is never
     * returned and its key resolves to Unknown. The first match in array order wins, and a null
     * key also gives Unknown.
     */
    public companion object {
        /**
         * Returns the event with the given key, or [Unknown] if none matches.
         */
        public fun fromKey(value: String?): FeedEvent =
            getAll().find { it.key == value } ?: Unknown

        /**
         * Returns all the feed events.
         */
        public fun getAll(): Array<FeedEvent> =
            arrayOf(
                Unknown,
                FeedRowCreated,
                FeedRowUpdated,
                SteamTransferCancelled,
            )
    }
}
