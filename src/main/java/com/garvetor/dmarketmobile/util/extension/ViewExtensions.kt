package com.garvetor.dmarketmobile.util.extension

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import viewstate.ViewVisibilityHelper
import viewtags.ViewTags

fun View.setViewVisible(isVisible: Boolean, isGone: Boolean, withFade: Boolean = true) {
    ViewVisibilityHelper.applyVisibility(isVisible, this, isGone, withFade)
}

/**
 * The owner is cached in the view's tag, so repeated calls return the same one. While attached,
 * its lifecycle mirrors the nearest ViewTreeLifecycleOwner, and on detach it moves to DESTROYED.
 */
val View.lifecycleOwner: LifecycleOwner get() {
    return getTag(ViewTags.lifecycleOwnerTag) as? LifecycleOwner ?: object : LifecycleOwner, LifecycleEventObserver {
        override var lifecycle: LifecycleRegistry = LifecycleRegistry(this)

        init {
            setTag(ViewTags.lifecycleOwnerTag, this)
            val owner = this
            if (ViewCompat.isAttachedToWindow(this@lifecycleOwner)) { // We already attached to window
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {  // Look the docs of lifecycle:    A terminal state. This is the lifecycle state an {@link Lifecycle} reaches right before being destroyed.
                    lifecycle = LifecycleRegistry(this)
                }
                lifecycle.currentState = Lifecycle.State.CREATED


                // If the part of lifecycle, bind to another ViewTreeLifecycleOwner
                this@lifecycleOwner.findViewTreeLifecycleOwner()?.lifecycle?.let {
                    // addObserver replays the parent's events up to its current state through
                    // onStateChanged. The check below then syncs the state directly if they still
                    // differ.
                    it.addObserver(this)
                    if (lifecycle.currentState != it.currentState) {
                        lifecycle.currentState = it.currentState
                    }
                }
                // Check the attach state again after binding
                if (!ViewCompat.isAttachedToWindow(this@lifecycleOwner)) {
                    this@lifecycleOwner.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
                    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                        lifecycle.currentState = Lifecycle.State.DESTROYED
                    }
                } else {
                    // Removes itself on the first detach, so the destroy step runs only once.
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {}

                        override fun onViewDetachedFromWindow(view: View) {
                            view.removeOnAttachStateChangeListener(this)
                            // Unlike for attach state we won't check if ViewTreeLifecycleOwner was update in the middle of detach an attach.
                            this@lifecycleOwner.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(owner)
                            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                lifecycle.currentState = Lifecycle.State.DESTROYED
                            }
                        }

                    })
                }
            } else {
                // Not attached yet, so binding waits for the first attach. The listener removes
                // itself so this runs once.
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        view.removeOnAttachStateChangeListener(this)
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {  // Look the docs of lifecycle:    A terminal state. This is the lifecycle state an {@link Lifecycle} reaches right before being destroyed.
                            // DESTROYED is terminal, so a fresh registry is needed to start from
                            // CREATED again.
                            lifecycle = LifecycleRegistry(owner)
                        }
                        lifecycle.currentState = Lifecycle.State.CREATED


                        // If the part of lifecycle, bind to another ViewTreeLifecycleOwner
                        this@lifecycleOwner.findViewTreeLifecycleOwner()?.lifecycle?.let {
                            it.addObserver(owner)
                            if (lifecycle.currentState != it.currentState) {
                                lifecycle.currentState = it.currentState
                            }
                        }
                        // Check the attach state again after binding
                        if (!ViewCompat.isAttachedToWindow(this@lifecycleOwner)) {
                            this@lifecycleOwner.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(owner)
                            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                lifecycle.currentState = Lifecycle.State.DESTROYED
                            }
                        } else {
                            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(view: View) {}

                                override fun onViewDetachedFromWindow(view: View) {
                                    view.removeOnAttachStateChangeListener(this)
                                    // Unlike for attach state we won't check if ViewTreeLifecycleOwner was update in the middle of detach an attach.
                                    this@lifecycleOwner.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(owner)
                                    if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                                        lifecycle.currentState = Lifecycle.State.DESTROYED
                                    }
                                }

                            })
                        }
                    }

                    override fun onViewDetachedFromWindow(view: View) {}

                })
            }
        }

        // Each parent event moves this lifecycle to that event's target state, e.g. ON_STOP gives
        // CREATED.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            lifecycle.currentState = event.targetState
        }

    }
}

/**
 * Grows the hit area by the given pixels on every side. For example, 10 px turns a 40x40 view into
 * 60x60.
 */
fun View.increaseTouchableAreaOfView(additionalTouchAreaInPx: Int) {
    // Throws if the view has no parent or its parent is not a View.
    val parent = this.parent as View

    // Deferred to the parent's queue so the hit rect is read after pending layout, not while it
    // may still be empty.
    parent.post {

        val rect = Rect()

        getHitRect(rect)

        rect.top -= additionalTouchAreaInPx
        rect.bottom += additionalTouchAreaInPx
        rect.left -= additionalTouchAreaInPx
        rect.right += additionalTouchAreaInPx

        // A parent holds a single delegate, so this replaces any earlier one.
        parent.touchDelegate = TouchDelegate(rect, this)
    }

}
