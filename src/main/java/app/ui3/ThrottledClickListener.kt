/*
 * Click listener that ignores clicks arriving within intervalMillis of the previous click. It
 * measures time with elapsed realtime, so wall-clock changes do not affect it.
 */
package app.ui3

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(private val successClick: (view: View) -> Unit, private val intervalMillis: Long = 1000) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentClickTime = SystemClock.elapsedRealtime()

        if ((currentClickTime - lastClickTime) > intervalMillis) {
            successClick.invoke(view)
        }

        // Updated even for ignored clicks. Example: interval 1000, clicks at 5000, 5600, 6400;
        // only the first fires, since 6400 - 5600 = 800.
        lastClickTime = currentClickTime
    }
}
