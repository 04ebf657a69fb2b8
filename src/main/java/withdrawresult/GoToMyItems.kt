package withdrawresult

/** Open the user's items after the withdrawal. */
object GoToMyItems : BaseArgs()
