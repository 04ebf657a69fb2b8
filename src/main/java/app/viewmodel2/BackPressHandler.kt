package app.viewmodel2

/**
 * Implemented by screens that handle the back press themselves.
 */
interface BackPressHandler {

    /** Returns true when the press was handled; false passes it on to the next handler. */
    fun onBackPressed(): Boolean
}
