// Stand-in for the Zendesk SDK's entry point (zendesk.android:zendesk-android), which is not served here:
// only the members the app calls. Initialisation with a channel key succeeds on this machine (no Zendesk
// service is reached), and its messaging is the messaging factory's stand-in; login takes any JWT.
package zendesk.android

import android.content.Context
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

class Zendesk private constructor(val messaging: Messaging) {

    fun loginUser(jwt: String, successCallback: SuccessCallback<ZendeskUser>, failureCallback: FailureCallback<Throwable>) {
        if (jwt.isBlank()) {
            failureCallback.onFailure(IllegalArgumentException("No JWT to log in with"))
        } else {
            successCallback.onSuccess(ZendeskUser(id = "stand-in-user", externalId = null))
        }
    }

    companion object {
        private val notInitialised: Zendesk = Zendesk(object : Messaging {
            override fun showMessaging(context: Context) = Unit

            override fun setConversationTags(tags: List<String>) = Unit
        })

        /** The initialised instance, or before (or without) a successful initialisation one that does nothing. */
        @JvmStatic
        var instance: Zendesk = notInitialised
            private set

        @JvmStatic
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback<Throwable>,
            messagingFactory: MessagingFactory? = null,
        ) {
            if (channelKey.isBlank()) {
                failureCallback.onFailure(IllegalArgumentException("No Zendesk channel key"))
                return
            }
            instance = Zendesk(messagingFactory?.create() ?: notInitialised.messaging)
            successCallback.onSuccess(instance)
        }
    }
}
