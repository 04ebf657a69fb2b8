/*
 * Wraps a Braze in-app message view so that slide-ups entering from the bottom get an extra bottom
 * margin and no exit animation, while other messages keep the base wrapper's behavior.
 * slidesFromBottom is computed once at construction. The init block then reads it to turn off
 * animateOut. getLayoutParams reads it again when the base class asks for the view's layout
 * parameters.
 */
package app.braze.slideup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import app.resources3.SpacingDimens
import app.resources3.DimenIds
import app.util.dp
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.inappmessage.SlideFrom
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageSlideup
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener

class SlideUpInAppMessageView(
    inAppMessageView: View,
    inAppMessage: IInAppMessage,
    inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
    configurationProvider: BrazeConfigurationProvider,
    animationIn: Animation?,
    animationOut: Animation?,
    messageClickableView: View?,
    viewBounds: List<View>? = null,
    messageButtonsLayout: View? = null,
) : DefaultInAppMessageViewWrapper(
    inAppMessageView,
    inAppMessage,
    inAppMessageViewLifecycleListener,
    configurationProvider,
    animationIn,
    animationOut,
    messageClickableView,
    viewBounds,
    messageButtonsLayout,
) {
    /**
     * Only an InAppMessageSlideup whose slideFrom is BOTTOM counts; any other message type, or a
     * slide-up from the top, leaves both adjustments off.
     */
    private val slidesFromBottom = inAppMessage is InAppMessageSlideup && inAppMessage.slideFrom == SlideFrom.BOTTOM

    /**
     * This works because initializers and init blocks run in declaration order, so
     * slidesFromBottom is already set here.
     */
    init {
        // Slide-ups coming from the bottom are removed without an exit animation.
        if (slidesFromBottom) {
            inAppMessage.animateOut = false
        }
    }

    private val viewContext: Context
        get() = inAppMessageView.context

    override fun getLayoutParams(inAppMessage: IInAppMessage?): ViewGroup.LayoutParams {
        // The cast expects the base wrapper to return FrameLayout.LayoutParams for every message,
        // bottom or not.
        val params = super.getLayoutParams(inAppMessage) as FrameLayout.LayoutParams

        if (slidesFromBottom) {
            viewContext.applyBottomMargin(params)
        }

        return params
    }

    /**
     * Adds to whatever bottom margin the base class already set; e.g. a base margin of 20 px,
     * dimensions of 48 and 24 px and 10.dp at 10 px give 20 + 48 + 24 − 10 = 82.
     */
    private fun Context.applyBottomMargin(params: FrameLayout.LayoutParams) {
        val navigationHeaderOffset = with(resources) {
            getDimensionPixelSize(SpacingDimens.bottomSpacing)
                .plus(getDimensionPixelSize(DimenIds.bottomOffset))
                .minus(10.dp)
        }
        params.bottomMargin += navigationHeaderOffset
    }
}
