/*
 * Plugs into Braze's in-app message view wrapper factory so that each message is wrapped in
 * SlideUpInAppMessageView. Both overloads of the interface are overridden so that whichever one
 * Braze calls yields the same wrapper type. Each overload passes its arguments straight through in
 * the same order. The second overload also carries the message's button views and close button.
 */
package slideup

import android.view.View
import android.view.animation.Animation
import app.braze.slideup.SlideUpInAppMessageView
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.IInAppMessageViewWrapper
import com.braze.ui.inappmessage.IInAppMessageViewWrapperFactory
import com.braze.ui.inappmessage.listeners.IInAppMessageViewLifecycleListener

/**
 * Wraps every Braze in-app message in SlideUpInAppMessageView, which places bottom slide-ups above
 * the bottom navigation.
 */
class SlideUpViewWrapperFactory : IInAppMessageViewWrapperFactory {
    /**
     * This overload supplies no button list or close button, so the wrapper is built without them.
     */
    override fun createInAppMessageViewWrapper(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
        inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation?,
        closingAnimation: Animation?,
        clickableInAppMessageView: View?,
    ): IInAppMessageViewWrapper =
        SlideUpInAppMessageView(
            inAppMessageView,
            inAppMessage,
            inAppMessageViewLifecycleListener,
            configurationProvider,
            openingAnimation,
            closingAnimation,
            clickableInAppMessageView,
        )

    /**
     * The same wrapper, with buttons and closeButton forwarded as given, nulls included.
     */
    override fun createInAppMessageViewWrapper(
        inAppMessageView: View,
        inAppMessage: IInAppMessage,
        inAppMessageViewLifecycleListener: IInAppMessageViewLifecycleListener,
        configurationProvider: BrazeConfigurationProvider,
        openingAnimation: Animation?,
        closingAnimation: Animation?,
        clickableInAppMessageView: View?,
        buttons: List<View>?,
        closeButton: View?,
    ): IInAppMessageViewWrapper =
        SlideUpInAppMessageView(
            inAppMessageView,
            inAppMessage,
            inAppMessageViewLifecycleListener,
            configurationProvider,
            openingAnimation,
            closingAnimation,
            clickableInAppMessageView,
            buttons,
            closeButton,
        )
}
