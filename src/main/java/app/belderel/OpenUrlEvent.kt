/*
 * Event asking the decline sheet to open url with an ACTION_VIEW intent.
 */
package app.belderel

class OpenUrlEvent(
    val url: String
) : SteamDeclineEvent()
