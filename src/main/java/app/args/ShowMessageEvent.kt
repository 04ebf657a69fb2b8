/*
 * A NavArgsBase event carrying a message resource id, constructible only within this module.
 */
package app.args

class ShowMessageEvent internal constructor(val messageResourceId: Int) : NavArgsBase()
