package nav.destinations

/** Opens the e-mail screen to add an e-mail first. */
class AddEmailDestination : NavCommand()

/** Leaves the screen. */
object BackDestination : NavCommand()

/** Opens the payment country picker from the action bar. */
object BannerDestination : NavCommand()

/** Shows the soft-ban dialog of a blocked user. */
object BlockedDestination : NavCommand()

/** A KYC state load starts: the KYC error snackbar is hidden. */
object LoadingDestination : NavCommand()
