/*
 * Positions a sheet by offsetting its top. A top of 0 shows the sheet fully, peekHeight - height
 * leaves peekHeight pixels showing, and -height hides it. onLayoutChild places the sheet for the
 * current state on every layout, and a ViewDragHelper created there moves it on touch. Drags and
 * state changes made in code both end in a settle, which a runnable drives frame by frame until it
 * sets the final state. Each move reaches the registered callbacks through onSlide, and each state
 * change through onStateChanged.
 */
package com.garvetor.dmarketmobile.presentation.view.coordinatorlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * The top counterpart of Material's BottomSheetBehavior: the sheet hangs from the top edge of its
 * CoordinatorLayout, can be dragged up to collapse to [peekHeight] or, when [isHideable], to hide
 * completely. States use BottomSheetBehavior's numbers (3 expanded, 4 collapsed, 5 hidden).
 */
class TopSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    constructor() : super()

    /**
     * This constructor is used when a layout names this behavior for a CoordinatorLayout child.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Told about every position and state change of the sheet. slideOffset is 1 when the sheet is
     * fully shown and 0 when it is hidden; isOpening tells the direction of the move, or is null
     * when the move has none.
     */
    abstract class TopSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)

        abstract fun onSlide(bottomSheet: View, slideOffset: Float, isOpening: Boolean?)
    }

    /**
     * Dispatch iterates over a copy, so a callback may add or remove callbacks while it is being
     * called.
     */
    private val callbacks = ArrayList<TopSheetCallback>()

    /**
     * Set on each layout; until the first layout, the state setter only records the new state.
     */
    private var viewRef: V? = null
    private var dragHelper: ViewDragHelper? = null
    private var parentHeight = 0
    /**
     * The top reported by the last slide or layout, compared with the next top to tell the
     * direction of the move.
     */
    private var lastTop: Int? = null

    var isHideable: Boolean = false

    var isDraggable: Boolean = true

    var peekHeight: Int = 0

    private var currentState: Int = STATE_EXPANDED

    /**
     * Setting it moves the sheet there, animated once the sheet is laid out; before that the next
     * layout places it.
     */
    var state: Int
        get() = currentState
        set(value) {
            if (currentState == value) return
            val sheet = viewRef
            // Before layout, only the three resting states are recorded, and hidden only when the
            // sheet is hideable. Any other value is ignored, and onLayoutChild places the sheet
            // later.
            if (sheet == null || !ViewCompat.isLaidOut(sheet)) {
                if (value == STATE_EXPANDED || value == STATE_COLLAPSED || (isHideable && value == STATE_HIDDEN)) {
                    currentState = value
                }
                return
            }
            settleTo(sheet, value)
        }

    /**
     * The same callback is added at most once.
     */
    fun addBottomSheetCallback(callback: TopSheetCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeBottomSheetCallback(callback: TopSheetCallback) {
        callbacks.remove(callback)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // Lets the sheet receive window insets when its parent does.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.fitsSystemWindows = true
        }
        // The parent's layout resets the child's position. The old top is therefore kept to
        // restore a drag or settle in progress, while a resting sheet is moved to its state's top.
        val savedTop = child.top
        parent.onLayoutChild(child, layoutDirection)
        parentHeight = parent.height
        viewRef = child
        // Created once, on the first layout, because it needs the parent.
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        if (currentState == STATE_DRAGGING || currentState == STATE_SETTLING) {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.top)
        } else {
            ViewCompat.offsetTopAndBottom(child, topFor(child, currentState) - child.top)
        }
        lastTop = child.top
        // Returning true tells CoordinatorLayout that the child is laid out.
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (!isDraggable || !child.isShown) return false
        // A press outside the sheet is not intercepted, so other children receive it.
        if (event.actionMasked == MotionEvent.ACTION_DOWN &&
            !parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
        ) {
            return false
        }
        return dragHelper?.shouldInterceptTouchEvent(event) ?: false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (!isDraggable || !child.isShown) return false
        dragHelper?.processTouchEvent(event)
        // Once events reach this point, all of them are consumed while dragging is allowed.
        return true
    }

    private fun hiddenTop(child: View) = -child.height

    /**
     * With height 400 and peekHeight 100, the top is -300, which leaves 100 pixels in view.
     */
    private fun collapsedTop(child: View) = peekHeight - child.height

    /**
     * STATE_EXPANDED, and any other value, puts the top at 0.
     */
    private fun topFor(child: View, target: Int): Int = when (target) {
        STATE_COLLAPSED -> collapsedTop(child)
        STATE_HIDDEN -> hiddenTop(child)
        else -> 0
    }

    private fun settleTo(child: V, target: Int) {
        val top = topFor(child, target)
        // smoothSlideViewTo returns false when the sheet is already in place, and the target state
        // is then set at once.
        if (dragHelper?.smoothSlideViewTo(child, child.left, top) == true) {
            setStateInternal(STATE_SETTLING)
            ViewCompat.postOnAnimation(child, SettleRunnable(child, target))
        } else {
            setStateInternal(target)
        }
    }

    private fun setStateInternal(newState: Int) {
        // A repeated state is not reported, and listeners are told only once a sheet is known.
        if (currentState == newState) return
        currentState = newState
        viewRef?.let { sheet -> callbacks.toList().forEach { it.onStateChanged(sheet, newState) } }
    }

    private fun dispatchSlide(child: View, top: Int) {
        val previous = lastTop
        lastTop = top
        val height = child.height
        // With zero height, no slide is reported, though lastTop is still updated.
        if (height == 0) return
        // The offset is (top + height) / height: a height of 400 and a top of -100 give 0.75.
        val offset = (top - hiddenTop(child)).toFloat() / height
        // Null for the first move after creation or for an unchanged top; true when the top moves
        // down.
        val isOpening = previous?.let { if (top == it) null else top > it }
        callbacks.toList().forEach { it.onSlide(child, offset, isOpening) }
    }

    private inner class SettleRunnable(private val child: V, private val target: Int) : Runnable {
        override fun run() {
            // Each frame advances the settle by one step and posts the runnable again until the
            // settle ends; then the target state is set.
            if (dragHelper?.continueSettling(true) == true) {
                ViewCompat.postOnAnimation(child, this)
            } else {
                setStateInternal(target)
            }
        }
    }

    private val dragCallback = object : ViewDragHelper.Callback() {

        // Only the sheet this behavior laid out can be dragged.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            isDraggable && child === viewRef

        override fun onViewDragStateChanged(dragState: Int) {
            // Only the start of a drag changes the state here; the release and the settle runnable
            // set the other states.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING)
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            dispatchSlide(changedView, top)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // yvel is in pixels per second, negative when moving up. With height 400, a hideable
            // sheet, top -250 and no fling, -250 < -200 hides it. A sheet that is not hideable,
            // with peekHeight 100, collapses because abs(-250) > 200. With peekHeight 0 and not
            // hideable, the sheet always returns to expanded.
            val top = releasedChild.top
            val height = releasedChild.height
            // An upward fling, or a sheet dragged more than half out of view, leaves; anything
            // else returns to full view.
            val target = when {
                isHideable && (yvel < -FLING_VELOCITY || top < -height / 2) -> STATE_HIDDEN
                !isHideable && peekHeight > 0 && (yvel < -FLING_VELOCITY || abs(top) > height / 2) -> STATE_COLLAPSED
                else -> STATE_EXPANDED
            }
            @Suppress("UNCHECKED_CAST")
            val child = releasedChild as V
            // settleCapturedViewAt is the settle form for a view just released from a drag.
            if (dragHelper?.settleCapturedViewAt(child.left, topFor(child, target)) == true) {
                setStateInternal(STATE_SETTLING)
                ViewCompat.postOnAnimation(child, SettleRunnable(child, target))
            } else {
                setStateInternal(target)
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // The sheet never goes below 0. minOf keeps the range valid when peekHeight exceeds
            // the height and collapsedTop is positive.
            val min = if (isHideable) hiddenTop(child) else collapsedTop(child)
            return top.coerceIn(minOf(min, 0), 0)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int = child.left

        // A non-zero vertical range lets ViewDragHelper start vertical drags.
        override fun getViewVerticalDragRange(child: View): Int = child.height
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5

        /**
         * Compared with the release velocity, in pixels per second.
         */
        private const val FLING_VELOCITY = 500f

        /**
         * The TopSheetBehavior of view, which must be a direct child of a CoordinatorLayout.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): TopSheetBehavior<V> {
            // Throws IllegalArgumentException when the view is not a direct CoordinatorLayout
            // child or carries another behavior.
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? TopSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with TopSheetBehavior")
        }
    }
}
