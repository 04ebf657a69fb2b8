package util

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows [divider] while [isShadowVisible] holds, checked on each scroll and layout of [recyclerView]
 * until [lifecycle] is destroyed. With [managePosition] the divider also follows the list's bottom
 * edge.
 */
fun attachBottomShadow(
    recyclerView: RecyclerView,
    lifecycle: Lifecycle,
    divider: View,
    managePosition: Boolean,
    isShadowVisible: () -> Boolean,
) {
    val update = {
        divider.isVisible = isShadowVisible()
        if (managePosition) divider.y = (recyclerView.bottom - divider.height).toFloat()
    }
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
    }
    val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
    recyclerView.addOnScrollListener(scrollListener)
    recyclerView.addOnLayoutChangeListener(layoutListener)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.removeOnLayoutChangeListener(layoutListener)
        }
    })
}
