package sellitem.batch.price

/**
 * Closes the sheet.
 */
object CloseEvent : AsyncHandler()
