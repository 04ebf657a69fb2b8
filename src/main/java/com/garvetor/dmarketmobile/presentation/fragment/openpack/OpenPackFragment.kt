/*
 * Drives a pack-opening screen: view model state is drawn through onStateTransition, and one-off
 * events trigger navigation, vibration and animations on the pack image. After the smoke frame's
 * first layout, the scale and shake animators are built and a touch listener is put on the pack
 * image. Touches on the pack call onErrorDismissed and onRetryClicked on the view model. A
 * LoadingEvent either stops the shake and shrinks the pack back, or lets the shake finish and then
 * plays a circular reveal from the pack's centre, after which the pack is hidden and the rewards
 * list is shown. The status bar colour is replaced in onViewCreated and put back in onDetach.
 */
package com.garvetor.dmarketmobile.presentation.fragment.openpack

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.garvetor.dmarketmobile.databinding.FragmentOpenPackBinding
import com.garvetor.dmarketmobile.presentation.fragment.openpack.OpenPackViewState.ActionButton
import com.garvetor.dmarketmobile.presentation.fragment.openpack.OpenPackViewState.PackInfo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import app.util.bindText
import extensions.vibrate
import balance.BalanceNavigator
import app.mvi2.ViewModelFragment
import app.mvi2.resolveViewModel
import fragmentnav.FragmentNavigationHelper
import app.ui2.LoadingEvent
import app.ui2.NavigationEvent
import app.ui2.BaseOpenPackFragment as OpenPackEvent
import app.ui2.OpenPackFragmentArgs
import app.ui2.ProgressEvent
import app.ui2.SmokeAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import palette.ColorPalette
import resources.ColorIds
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import openpack.rewards.PackRewardAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.math.hypot

class OpenPackFragment : ViewModelFragment<OpenPackViewState, OpenPackEvent>(LayoutIds.fragmentOpenPack, ResourceIds.openPackFragment) {

    private val args by navArgs<OpenPackFragmentArgs>()

    /**
     * The navigation argument item is passed to the view model as its Koin construction parameter.
     */
    override val viewModel: OpenPackViewModel by viewModel { parametersOf(args.item) }

    private val binding by viewBinding { fragment: Fragment -> FragmentOpenPackBinding.bind(fragment.requireView()) }

    /**
     * The cast allows a null result; navigateToScreen then falls back to plain back navigation.
     */
    private val router by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    // Activity status bar color, remembered once so it can be restored on detach
    private var originalStatusBarColor = -1
        set(value) {
            // Only one assignment away from -1 is allowed, and a second one throws
            // IllegalStateException. onViewCreated checks for -1 first, so a recreated view does
            // not trip this.
            check(field == -1) { "Field already initialized" }
            field = value
        }

    /**
     * Stays null until setupPackAnimations runs after the first smoke layout, so events that
     * arrive earlier hit the safe calls and do nothing.
     */
    private var scaleAnimator: ObjectAnimator? = null

    private var shakeAnimator: Animator? = null

    private fun navigateToScreen(screen: String?) {
        // A local copy lets the lazy, nullable value be smart-cast in the check below.
        val router = router
        if (screen != null && router != null) {
            val bundle = bundleOf("go_to_screen" to screen)
            router.navigate(ResourceIds.goToScreenDestination, bundle)
        } else {
            FragmentNavigationHelper(this).navigateBack()
        }
    }

    /**
     * NavigationEvent routes or goes back. ProgressEvent may vibrate and grow the pack, and it
     * always restarts the shake. LoadingEvent ends the shake with or without the explode reveal.
     */
    override fun handleEvent(event: OpenPackEvent) {
        when (event) {
            is NavigationEvent -> navigateToScreen(event.screen)
            is ProgressEvent -> {
                if (event.shouldVibrate) {
                    requireContext().vibrate(FOCUS_VIBRATION_PATTERN)
                }
                if (event.shouldScale) {
                    scaleAnimator?.start()
                }
                shakeAnimator?.start()
            }
            is LoadingEvent -> {
                // end() on the set delivers onAnimationEnd to whatever listeners are attached, so
                // the listeners are cleared first. That way only the branch chosen here reacts.
                shakeAnimator?.apply {
                    if (event.shouldExplode) {
                        removeAllListeners()
                        addListener(object : Animator.AnimatorListener {

                            override fun onAnimationEnd(animation: Animator) {
                                playExplodeReveal()
                            }

                            override fun onAnimationRepeat(animation: Animator) = Unit

                            override fun onAnimationCancel(animation: Animator) = Unit

                            override fun onAnimationStart(animation: Animator) = Unit
                        })
                        // Ending the infinitely repeating shake fires the listener above, which
                        // starts the reveal.
                        end()
                    } else {
                        removeAllListeners()
                        end()
                        // Reversing takes the scale from 1.1 back to 1, which lets the touch
                        // listener's exact scale checks refocus the pack later.
                        scaleAnimator?.reverse()
                        requireContext().vibrate(UNFOCUS_VIBRATION_PATTERN)
                    }
                }
            }
        }
    }

    private fun renderPack(pack: PackInfo?) {
        if (pack == null) {
            binding.openPackPackViewGroup.isVisible = false
            return
        }
        binding.openPackPackViewGroup.isVisible = true
        // The tag holds the URL of the last image that loaded fully and is cleared on failure. The
        // request is rebuilt only when the URL differs, and a failed URL is retried.
        if (binding.openPackImageDraweeView.tag != pack.imageUrl) {
            val request = Fresco.newDraweeControllerBuilder()
                .setUri(pack.imageUrl)
                .setControllerListener(PackImageRequestListener(binding, pack))
                .build()
            binding.openPackImageDraweeView.controller = request
        }
        binding.openPackPackTitleTextView.bindText(pack.titleTextState)
        binding.openPackPackItemsCountTextView.bindText(pack.itemsCountTextState)
    }

    private fun startPackIdle() {
        setupPackAnimations()
    }

    private fun setupPackAnimations() {
        // A 200 ms overshoot grows the pack from 1 to 1.1 on both axes when focused.
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.openPackImageDraweeView,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f)
        ).apply {
            interpolator = OvershootInterpolator(5f)
            duration = 200
        }
        shakeAnimator = AnimatorSet().apply {
            // The rotation and translation each run a 250 ms keyframe cycle, reversing forever.
            // The shake therefore keeps going until handleEvent calls end().
            val rotateAnimator = ObjectAnimator.ofFloat(binding.openPackImageDraweeView, "rotation", 0f, -5f, 5f, 0f, 0f, -3f, 3f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 250
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }
            val translationAnimator = ObjectAnimator.ofFloat(binding.openPackImageDraweeView, "translationX", 0f, 15f, -15f, 6f, -6f, 0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 250
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }
            playTogether(rotateAnimator, translationAnimator)
        }

        binding.openPackImageDraweeView.setOnTouchListener(object : View.OnTouchListener {

            private val packViewRect = Rect()

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // While the shake runs, touches are not consumed, so the pack ignores input during
                // loading.
                if (shakeAnimator?.isRunning == true) {
                    return false
                }
                // The drawing rect is in the view's own coordinates, the same space as event.x and
                // event.y.
                v.getDrawingRect(packViewRect)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        focusPack()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        scaleAnimator?.apply {
                            // Scale is only checked once the animator has stopped. At that point
                            // it is exactly 1 or 1.1, so the float equality checks below are
                            // reliable.
                            if (!isRunning) {
                                val isEventInsideAlmostEllipseShape = packViewRect.contains(event.x.toInt(), event.y.toInt())
                                // Dragging out of the rect while grown (1.1) dismisses; dragging
                                // back in while at rest (1) focuses again.
                                if (!isEventInsideAlmostEllipseShape && v.scaleX == 1.1f && v.scaleY == 1.1f) {
                                    viewModel.onErrorDismissed()
                                } else if (isEventInsideAlmostEllipseShape && v.scaleX == 1f && v.scaleY == 1f) {
                                    focusPack()
                                }
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        viewModel.onErrorDismissed()
                    }
                    MotionEvent.ACTION_UP -> {
                        // Lifting the finger inside the rect retries; lifting it outside does
                        // nothing here.
                        if (packViewRect.contains(event.x.toInt(), event.y.toInt())) {
                            viewModel.onRetryClicked()
                        }
                    }
                }
                // Consuming the gesture is what keeps MOVE, UP and CANCEL events coming to this
                // listener.
                return true
            }
        })
    }

    private fun focusPack() {
        scaleAnimator?.start()
        requireContext().vibrate(FOCUS_VIBRATION_PATTERN)
    }

    private fun playExplodeReveal() {
        // The centre is in the parent's coordinates, for example left 100 and right 300 give
        // centerX 200.
        val centerX = (binding.openPackImageDraweeView.left + binding.openPackImageDraweeView.right) / 2
        val centerY = (binding.openPackImageDraweeView.top + binding.openPackImageDraweeView.bottom) / 2
        // The radius is the distance from the centre to the point (0, content height). With
        // centerX 200, centerY 400 and height 1000 that is hypot(200, 600), about 632.5.
        val finalRadius = hypot(centerX.toDouble(), (binding.content.height - centerY).toFloat().toDouble()).toFloat()
        ViewAnimationUtils.createCircularReveal(binding.openPackExplodeOverlayView, centerX, centerY, 0f, finalRadius).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            // This listener shows the overlay and vibrates when the reveal starts.
            // ExplodeAnimationListener hides the overlay and pack and shows the rewards when it
            // ends.
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                    requireContext().vibrate(EXPLODE_VIBRATION_PATTERN)
                    binding.openPackExplodeOverlayView.isVisible = true
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
            addListener(ExplodeAnimationListener(binding))
            start()
        }
    }

    /**
     * The adapter is set in onViewCreated; the safe cast yields null if the adapter is missing or
     * of another type.
     */
    private val rewardsAdapter get() = (binding.openPackRewardsRecyclerView.adapter as? PackRewardAdapter)

    private fun renderButton(button: ActionButton) {
        binding.button.bindText(button.titleTextState)
        binding.button.isEnabled = button.isEnabled
    }

    override fun onStateTransition(oldState: OpenPackViewState?, newState: OpenPackViewState) {
        // The error layout is animated only on the first render or when its visibility actually
        // changes.
        if ((oldState == null) || (oldState.isErrorLayoutVisible != newState.isErrorLayoutVisible)) {
            TransitionManager.beginDelayedTransition(binding.content)
            binding.openPackErrorLayout.isVisible = newState.isErrorLayoutVisible
        }
        // On the first state, oldState?.packInfo is null, so a null packInfo there skips
        // renderPack and leaves the group as the layout declared it.
        if (oldState?.packInfo != newState.packInfo) {
            renderPack(newState.packInfo)
        }
        if (oldState?.actionButton != newState.actionButton) {
            renderButton(newState.actionButton)
        }
        // The rewards list is submitted on every transition, without the equality check used
        // above.
        rewardsAdapter?.submitList(newState.rewardElementsList)
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().window.statusBarColor = originalStatusBarColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The colour is captured only on the first view creation, so later views restore the
        // colour from before this screen.
        if (originalStatusBarColor == -1) {
            originalStatusBarColor = requireActivity().window.statusBarColor
        }

        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), ColorIds.openPackStatusBar)

        // Smoke and pack animations wait for the frame's first layout, when view sizes are known.
        binding.openPackSmokeViewFrameLayout.addOnLayoutChangeListener(SmokeLayoutListener(binding, this))
        binding.actionBar.imageButtonView.setOnClickListener {
            viewModel.onCloseClicked()
        }
        // Action button taps go to the view model; the button's state comes back through
        // renderButton.
        binding.button.setOnClickListener { viewModel.onActionButtonClicked() }
        binding.openPackRewardsRecyclerView.adapter = PackRewardAdapter()
    }

    companion object {

        /**
         * The focus and unfocus patterns use the same timings in reverse order.
         */
        private val FOCUS_VIBRATION_PATTERN = longArrayOf(0, 20, 50, 15)

        private val UNFOCUS_VIBRATION_PATTERN = longArrayOf(0, 15, 50, 20)

        private val EXPLODE_VIBRATION_PATTERN = longArrayOf(0, 200)
    }

    private class PackImageRequestListener(
        private val binding: FragmentOpenPackBinding,
        private val pack: PackInfo
    ) : BaseControllerListener<ImageInfo>() {

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            // The URL tag is recorded only once the final image is set; this is the cache key
            // checked in renderPack.
            binding.openPackImageDraweeView.tag = pack.imageUrl
            binding.openPackImageDraweeView.addOnLayoutChangeListener(PackImageColorListener(binding))
        }

        override fun onFailure(id: String?, throwable: Throwable?) {
            binding.openPackImageDraweeView.tag = null
        }

        private class PackImageColorListener(
            private val binding: FragmentOpenPackBinding
        ) : View.OnLayoutChangeListener {

            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removing itself makes this a one-shot listener. Once laid out, the drawable is
                // turned into a bitmap and its palette's main swatch colour tints the explode
                // overlay. A null anywhere in the chain leaves the overlay colour unchanged.
                v.removeOnLayoutChangeListener(this)
                (v as SimpleDraweeView).drawable?.toBitmap(v.measuredWidth, v.measuredHeight)
                    ?.let(ColorPalette::from)?.generate()?.mainSwatch()?.color()
                    ?.let(binding.openPackExplodeOverlayView::setBackgroundColor)
            }
        }
    }

    private class SmokeLayoutListener(
        private val binding: FragmentOpenPackBinding,
        private val fragment: OpenPackFragment,
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removed on the first call, so smoke is populated and the pack animators are built
            // only once per listener.
            v.removeOnLayoutChangeListener(this)
            SmokeAnimator.populateSmoke(binding.openPackSmokeViewFrameLayout, 5)
            fragment.startPackIdle()
        }
    }

    private class ExplodeAnimationListener(private val binding: FragmentOpenPackBinding) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            // The reveal has covered the screen by now, so the pack and overlay are swapped out
            // for the rewards list.
            binding.openPackExplodeOverlayView.isVisible = false
            binding.openPackPackViewGroup.isVisible = false
            binding.openPackRewardsRecyclerView.isVisible = true
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
