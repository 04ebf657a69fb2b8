package app.item.detail

/**
 * Link and title are separate; neither is validated here.
 */
class WebsiteLinkEvent(val linkToWebsite: String, val title: String) : ItemEvent()
