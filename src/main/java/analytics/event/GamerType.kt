package analytics.event

enum class GamerType(val value: String) {

    CSGO_GAMER("csgo_gamer"),
    DOTA_GAMER("dota_gamer"),
    SELLER("seller"),
    BUYER("buyer"),
    TRADER("trader");

    companion object {
        // Game id to the gamer type of players of that game
        private val gameIdMap = mapOf(
            "a8db" to CSGO_GAMER,
            "9a92" to DOTA_GAMER
        )

        /**
         * Returns null for any game id without a mapped type.
         */
        fun fromGameId(gameId: String): GamerType? = gameIdMap[gameId]
    }

    /**
     * Gives "value = csgo_gamer", not the constant name, so this text cannot be fed back to
     * valueOf.
     */
    override fun toString(): String = "value = $value"
}
