/*
 * Helpers for showing and closing snackbars: a Material snackbar on any view, and a custom
 * SnackbarView overlaid at the top of a layout. Callers keep the returned SnackbarView and pass it
 * back as previousView, so a newer snackbar can replace it or be dropped.
 */
package app.analytics.events

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.transition.Slide
import androidx.appcompat.content.res.AppCompatResources
import app.logging.TelemetryController
import app.res.BottomSheetIds
import app.ui.widget.SnackbarView
import app.util.dp
import app.util.TextBinder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlin.time.Duration

/**
 * Closes the view only when no id is given or the id matches the view's id; a null view is
 * ignored.
 */
fun dismiss(view: SnackbarView?, id: String?, duration: Duration? = null) {
    if (view != null) {
        if (id == null || id == view.id) {
            view.autoCloseAfter(duration)
        }
    }
}

/**
 * When an icon is given, it is set as a drawable on the snackbar's text view with 16 dp padding.
 */
fun View.showSnackbar(anchor: View? = null, @StringRes messageRes: Int,
        @DrawableRes iconRes: Int? = null, @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_SHORT) {
    with(Snackbar.make(this, messageRes, duration)) {
        setAnchorView(anchor)

        if (iconRes != null) {
            val snackbarIcon = view
                    .findViewById<TextView>(BottomSheetIds.snackbarText)
            TextBinder.setDrawables(snackbarIcon,
                    AppCompatResources.getDrawable(snackbarIcon.context, iconRes))
            snackbarIcon.compoundDrawablePadding = 16.dp
        }

        show()
    }
}

/** Shows the given snackbar by overlaying it onto the given parent view. */
fun Context.showSnackbarView(
        snackBarLayout: ViewGroup,
        previousView: SnackbarView?,
        snackBarData: SnackbarData,
        onDismiss: ((String) -> Unit)?,
        onAction: ((String, String) -> Unit)?
): SnackbarView {
    if (previousView != null) {
        // A new snackbar whose type compares lower than the current one is dropped and the current
        // view returned; an equal or higher type closes the current view and replaces it.
        if (snackBarData.type < previousView.type) {
            TelemetryController.instance.logger.d(
                    "Snackbar was ignored due to priority: snackbarData = %s", snackBarData)
            return previousView
        } else {
            previousView.autoCloseAfter()
        }
    }

    // Forwards the view's callbacks to the optional lambdas and attaches it full width at the top
    // with a slide transition.
    return SnackbarView(this).apply {
        show(snackBarData)
        addListener(object : FavoriteSelectionListener {
            override fun onDismiss(id: String) {
                onDismiss?.invoke(id)
            }

            override fun onAction(id: String, actionId: String) {
                onAction?.invoke(id, actionId)
            }
        })
        val parentParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        parentParams.gravity = Gravity.TOP
        attachTo(snackBarLayout, parentParams, Slide(Gravity.TOP))
    }
}

fun Fragment.showSnackbarFragment(
        snackBarLayout: ViewGroup,
        previousView: SnackbarView?,
        snackBarData: SnackbarData,
        onDismiss: ((String) -> Unit)? = null,
        onAction: ((String, String) -> Unit)? = null
): SnackbarView {
    // requireContext throws if the fragment is not attached.
    return requireContext().showSnackbarView(snackBarLayout, previousView, snackBarData, onDismiss, onAction)
}
