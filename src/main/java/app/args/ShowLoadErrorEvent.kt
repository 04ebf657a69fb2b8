/*
 * A single shared NavArgsBase event instance that carries no data.
 */
package app.args

object ShowLoadErrorEvent : NavArgsBase()
