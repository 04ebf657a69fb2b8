package balance

import android.os.Bundle

/**
 * A screen that takes the result of a destination it opened: MainActivity hands it the id of the
 * destination that closed and the result bundle when navigating up with a result.
 */
interface BalanceView {
    fun onResult(destination: Int, result: Bundle)
}
