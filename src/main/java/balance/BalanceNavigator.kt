package balance

import android.os.Bundle

/**
 * Navigates up from the given destination, handing the result to the screen below it (a
 * BalanceView).
 */
interface BalanceNavigator {
    fun navigate(destination: Int, result: Bundle)
}
