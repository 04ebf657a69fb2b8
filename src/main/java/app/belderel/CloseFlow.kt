package app.belderel

/** Closes the decline sheet. */
class CloseFlow : SteamDeclineEvent()
