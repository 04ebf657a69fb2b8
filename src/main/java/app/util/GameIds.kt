package app.util

/** Game ids of Dota 2 ("9a92"). */
fun getDota2GameIds(): Set<String> = setOf("9a92")

/** Game ids of CS:GO ("a8db"), the market's main game. */
fun getMarketGameIds(): Set<String> = setOf("a8db")

/** Games whose items carry a background colour: CS:GO and Dota 2. */
fun getSupportedGameIds(): Set<String> = getMarketGameIds() + getDota2GameIds()
