/*
 * MotionLayout that gives registered child views press and click feedback even though the layout
 * itself handles the gesture. On ACTION_DOWN, onInterceptTouchEvent searches touchableViews for a
 * touchable leaf under the finger; if one is found, it is marked pressed and the layout claims the
 * gesture. onTouchEvent then tracks that view: moving off it cancels the press, and lifting on it
 * calls performClick. Every event is still passed to MotionLayout's own touch handling, so
 * transitions keep running. All hit tests share the single hitRect field.
 */
package com.garvetor.dmarketmobile.presentation.view.motionlayout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.children

class TouchableMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : MotionLayout(context, attrs, defStyleAttr) {
    private val hitRect = Rect()
    /**
     * Roots searched in order; emptied on detach, so they must be set again after reattaching.
     */
    private val touchableViews = mutableListOf<View>()
    private var pressedView: View? = null
    private var pressedParent: View? = null
    private var downX = -1f
    private var downY = -1f

    fun setTouchableViews(vararg views: View) {
        touchableViews.clear()
        touchableViews.addAll(views)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetTouch()
        touchableViews.clear()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A touchable child was hit: take over the gesture so the press can be tracked here
            findTouchTarget(event.x, event.y)?.let { (targetView, parentView) ->
                beginTouch(targetView, parentView, event)
                // Returns MotionLayout's onTouchEvent result for the DOWN so its handler sees the
                // gesture from the start.
                return super.onTouchEvent(event)
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    private fun findTouchTarget(x: Float, y: Float): Pair<View, View?>? {
        for (view in touchableViews) {
            // The first root with a hit wins; continue skips roots where nothing was found.
            return findTouchedView(view, null, x, y) ?: continue
        }
        return null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pressedView?.let { pressedTarget ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    pressedTarget.updateHitRect(pressedParent)
                    // Bounds are recomputed on each move because the transition may have moved the
                    // view; leaving them drops the press, and later events go straight to
                    // MotionLayout.
                    if (!hitRect.contains(event.x.toInt(), event.y.toInt())) {
                        resetTouch()
                    }
                    super.onTouchEvent(event)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    pressedTarget.updateHitRect(pressedParent)
                    // CANCEL only clears the press; a click needs UP inside the view's current
                    // bounds.
                    if (event.action == MotionEvent.ACTION_UP &&
                        hitRect.contains(event.x.toInt(), event.y.toInt()) && pressedTarget !is ViewGroup) {
                        pressedTarget.performClick()
                    }
                    resetTouch()
                    super.onTouchEvent(event)
                }
                else -> super.onTouchEvent(event)
            }
        } ?: super.onTouchEvent(event)
    }

    private fun findTouchedView(view: View, parentView: View?, x: Float, y: Float): Pair<View, View?>? {
        if (view is ViewGroup) {
            view.children.forEach {
                // Depth-first, returning the first child subtree with a hit; a group with no
                // children or no hit yields null, so a ViewGroup itself is never returned.
                return findTouchedView(it, view, x, y) ?: return@forEach
            }
            return null
        }
        view.updateHitRect(parentView)
        return view.takeIf { hitRect.contains(x.toInt(), y.toInt()) }?.takeIf { isTouchable(it) }?.let {
            Pair(it, parentView)
        }
    }

    /**
     * getHitRect gives bounds in the parent's coordinates; adding the parent's left and top shifts
     * them one level up, e.g. a hit rect left of 10 in a parent at left 100 becomes 110. Only one
     * level is added, so the match holds for views at most two levels below this layout.
     */
    private fun View.updateHitRect(parent: View?) {
        getHitRect(hitRect)
        parent?.let {
            hitRect.apply {
                top += it.top
                left += it.left
                bottom += it.top
                right += it.left
            }
        }
    }

    /**
     * A leaf that fails these checks yields null, so the search moves on to its later siblings.
     */
    private fun isTouchable(view: View): Boolean {
        return view.visibility == VISIBLE &&
            view.isEnabled &&
            view.alpha > 0 &&
            view.isFocusable
    }

    /**
     * A null pressedView is what makes onTouchEvent pass events straight through.
     */
    private fun resetTouch() {
        hitRect.setEmpty()
        pressedView?.isPressed = false
        pressedView = null
        pressedParent = null
        downX = -1f
        downY = -1f
    }

    private fun beginTouch(view: View, viewParent: View?, event: MotionEvent) {
        view.isPressed = true
        pressedView = view
        pressedParent = viewParent
        downX = event.x
        downY = event.y
    }
}
