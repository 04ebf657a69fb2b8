package app.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible

/** Turns the view from [fromDegree] to [targetDegree] over [animationDuration] ms. */
fun View.animateRotationFromTo(fromDegree: Float, targetDegree: Float, animationDuration: Long) {
    animate().cancel()
    rotation = fromDegree
    animate().rotation(targetDegree).setDuration(animationDuration).start()
}

/**
 * Shows or hides the view over [animationDuration] ms: with [expand] its height grows from 0 to its
 * measured height (or shrinks to 0), otherwise it fades. A hidden view ends GONE.
 */
fun View.animateVisibility(makeVisible: Boolean, expand: Boolean, animationDuration: Long) {
    animate().cancel()
    if (!expand) {
        if (makeVisible) {
            alpha = 0f
            isVisible = true
            animate().alpha(1f).setDuration(animationDuration).start()
        } else {
            animate().alpha(0f).setDuration(animationDuration).withEndAction {
                isVisible = false
                alpha = 1f
            }.start()
        }
        return
    }
    val parentWidth = (parent as? View)?.width ?: 0
    measure(
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val fullHeight = measuredHeight
    val animator = if (makeVisible) ValueAnimator.ofInt(0, fullHeight) else ValueAnimator.ofInt(height, 0)
    if (makeVisible) {
        layoutParams.height = 0
        isVisible = true
    }
    animator.duration = animationDuration
    animator.addUpdateListener {
        layoutParams.height = it.animatedValue as Int
        requestLayout()
    }
    animator.doOnEnd {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        isVisible = makeVisible
        requestLayout()
    }
    animator.start()
}
