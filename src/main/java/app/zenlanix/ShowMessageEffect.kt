package app.zenlanix

/**
 * Shows the message with the given string resource.
 */
class ShowMessageEffect(val messageId: Int) : BaseFragmentArgs()
