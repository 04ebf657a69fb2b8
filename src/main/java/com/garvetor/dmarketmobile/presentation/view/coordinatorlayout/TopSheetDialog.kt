/*
 * Wraps any content passed to setContentView in a full-screen CoordinatorLayout that holds a
 * clickable backdrop and a sheet pinned to the top. All three setContentView overloads go through
 * wrapInSheet, which builds a new TopSheetBehavior and stores it in sheetBehavior, so that
 * setCancelable can later change whether it can hide. One shared callback cancels the dialog when
 * the behavior reports the hidden state.
 */
package com.garvetor.dmarketmobile.presentation.view.coordinatorlayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.garvetor.dmarketmobile.R

/**
 * The top counterpart of Material's BottomSheetDialog: the content hangs from the top of the
 * screen in a sheet (id topSheetContainer) driven by a [TopSheetBehavior]. A touch outside the
 * sheet, or dragging the sheet out of view, cancels the dialog while it is cancelable.
 */
class TopSheetDialog(context: Context, theme: Int = 0) : AppCompatDialog(context, theme) {

    /**
     * Read by the backdrop click and by each new behavior as it is built; a sheet built after
     * setCancelable picks up the new value here.
     */
    private var isCancelableFlag = true

    /**
     * Null until content is set. Each setContentView replaces it, so setCancelable only reaches
     * the latest sheet.
     */
    private var sheetBehavior: TopSheetBehavior<FrameLayout>? = null

    /**
     * Each behavior made in wrapInSheet gets this same instance.
     */
    private val hideCallback = object : TopSheetBehavior.TopSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == TopSheetBehavior.STATE_HIDDEN) {
                cancel()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float, isOpening: Boolean?) = Unit
    }

    init {
        // Window features must be requested before any content is added, so this is done at
        // construction.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            // A full-screen, transparent window lets the backdrop view span the whole screen and
            // take taps outside the sheet.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.TOP)
        }
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        isCancelableFlag = flag
        // Reaches a sheet that is already built; a sheet built later reads isCancelableFlag
        // instead.
        sheetBehavior?.isHideable = flag
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(wrapInSheet(layoutResID, null, null))
    }

    override fun setContentView(view: View) {
        super.setContentView(wrapInSheet(0, view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(wrapInSheet(0, view, params))
    }

    /**
     * A non-null view wins and layoutResId is then ignored, which is why the view overloads pass
     * 0.
     */
    private fun wrapInSheet(layoutResId: Int, view: View?, params: ViewGroup.LayoutParams?): View {
        val coordinator = CoordinatorLayout(context)

        val touchOutside = View(context)
        touchOutside.setOnClickListener {
            if (isShowing && isCancelableFlag) {
                cancel()
            }
        }
        coordinator.addView(
            touchOutside,
            CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )

        val sheet = FrameLayout(context)
        sheet.id = R.id.topSheetContainer
        val sheetParams = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        sheetParams.gravity = Gravity.TOP
        sheetParams.behavior = TopSheetBehavior<FrameLayout>().apply {
            isHideable = isCancelableFlag
            addBottomSheetCallback(hideCallback)
        }.also { sheetBehavior = it }
        coordinator.addView(sheet, sheetParams)

        // Inflated against the sheet but not attached, so the XML's layout params are resolved for
        // a FrameLayout parent.
        val content = view ?: layoutInflater.inflate(layoutResId, sheet, false)
        if (params == null) {
            sheet.addView(content)
        } else {
            sheet.addView(content, params)
        }
        return coordinator
    }
}
