/*
 * Fills a container with randomly sized, rotated and placed smoke images, fades each one in, and
 * then has it pulse in alpha forever, while the whole container spins slowly without end. The
 * container must already be measured, because its size sets the scale and placement. Each call
 * clears the old children first.
 */
package app.ui2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.resources3.LayoutIds
import kotlin.random.Random

object SmokeAnimator {

    fun populateSmoke(smokeViewGroup: ViewGroup, count: Int) {
        val layoutWidth = smokeViewGroup.measuredWidth
        val layoutHeight = smokeViewGroup.measuredHeight
        // This is integer division: 2000 by 900 gives 2, so each puff's scale falls in [0.6, 2.0).
        // A height of 0 throws ArithmeticException.
        val layoutSizesFactor = layoutWidth / layoutHeight
        // Random.nextInt needs a positive bound, so the height must be at least 4 px. At 1000 px,
        // puffs start up to 299 px down.
        val topSmokeMargin = (layoutHeight * 0.3f).toInt()
        smokeViewGroup.removeAllViews()
        val inflater = LayoutInflater.from(smokeViewGroup.context)
        for (i in 0 until count) {
            val smokeScale = layoutSizesFactor * Random.nextDouble(0.3, 1.0).toFloat()
            val binding =
                inflater.inflate(LayoutIds.item_smoke, smokeViewGroup, false) as ImageView
            binding.alpha = 0f
            binding.scaleX = smokeScale
            binding.scaleY = smokeScale
            binding.rotation = Random.nextInt(360).toFloat()
            smokeViewGroup.addView(binding)
            // The cast needs the container's layout params to be margin params.
            val params = binding.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                Random.nextInt(15),
                Random.nextInt(topSmokeMargin),
                params.rightMargin,
                params.bottomMargin
            )
            binding.layoutParams = params
            val alphaFrom = Random.nextDouble(0.1, 0.2).toFloat()
            val alphaTo = Random.nextDouble(0.2, 0.3).toFloat()
            // Given only one value, the animator starts from the current alpha of 0.
            val animator = ObjectAnimator.ofFloat(binding, "alpha", alphaFrom)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.startDelay = 500L
            animator.duration = 2000L
            animator.addListener(SmokeAlphaListener(binding, alphaFrom, alphaTo))
            animator.start()
        }
        // Picks clockwise or counter-clockwise at random. One turn takes 240 s and restarts
        // forever.
        val rotationValue = if(Random.nextBoolean()) 1 else -1
        val animator =
            ObjectAnimator.ofFloat(smokeViewGroup, "rotation", 0f, 360f * rotationValue)
        animator.duration = 240_000L
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }

    private class SmokeAlphaListener(
        private val imageView: ImageView,
        private val alphaFrom: Float,
        private val alphaTo: Float
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        /**
         * Android also calls this after a cancel, so a cancelled fade-in still starts the pulse.
         * The pulse swings between alphaFrom and alphaTo over 10 to 15 s per leg, after a 1 to 5 s
         * delay.
         */
        override fun onAnimationEnd(animation: Animator) {
            val animator = ObjectAnimator.ofFloat(imageView, "alpha", alphaFrom, alphaTo)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.startDelay = Random.nextLong(1000, 5000)
            animator.duration = Random.nextLong(10000, 15000)
            animator.repeatMode = ValueAnimator.REVERSE
            animator.repeatCount = ValueAnimator.INFINITE
            animator.start()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }
}
