/*
 * Image button that carries a checked flag, exposes it as the state_checked drawable state for
 * selectors and reports it to accessibility services. setChecked and toggle change the flag. The
 * change drives refreshDrawableState into onCreateDrawableState and sends an accessibility event.
 * The delegate reads isChecked each time it fills an event or a node.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckableAppCompatImageButton(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageButton(context, attrs, defStyleAttr), Checkable {

    /**
     * The two-argument constructor used by XML inflation falls back to the AppCompat image button
     * style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.appcompat.R.attr.imageButtonStyle)

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    init {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onInitializeAccessibilityEvent(host, event)
                    // Read at event time, so the reported value matches the current flag.
                    event.isChecked = isChecked
                }

                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.isCheckable = true
                    info.isChecked = isChecked
                }
            }
        )
    }

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState: IntArray = if (checked) {
            // Asks the superclass for extra slots so the checked state fits when it is merged in.
            mergeDrawableStates(
                super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.size),
                CHECKED_STATE_SET
            )
        } else {
            super.onCreateDrawableState(extraSpace)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Passing the same value returns early, so no redraw or event is sent.
        if (checked == this.checked) return
        this.checked = checked
        refreshDrawableState()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }

    override fun toggle() {
        // Goes through setChecked, so the drawable refresh and the event happen here too.
        isChecked = !checked
    }
}
