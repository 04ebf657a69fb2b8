// Stand-in for the Zendesk SDK's entry point (zendesk.android:zendesk-android), which is not served here:
// only the members the app calls. No Zendesk service is reachable, so initialisation and login always fail
// and the messaging screen shows nothing.
package zendesk.android

import android.content.Context
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

class Zendesk private constructor(val messaging: Messaging) {

    fun loginUser(jwt: String, successCallback: SuccessCallback<ZendeskUser>, failureCallback: FailureCallback<Throwable>) {
        failureCallback.onFailure(IllegalStateException("Zendesk is not served here"))
    }

    companion object {
        /** The instance before (or without) a successful initialisation: it does nothing. */
        @JvmStatic
        val instance: Zendesk = Zendesk(object : Messaging {
            override fun showMessaging(context: Context) = Unit

            override fun setConversationTags(tags: List<String>) = Unit
        })

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory? = null,
        ) {
            failureCallback.onFailure(IllegalStateException("Zendesk is not served here"))
        }
    }
}
