// Stand-in for the Zendesk messaging UI's factory (zendesk.messaging:messaging-android), which is not served here:
// its messaging opens the chat stand-in's screen (MessagingStandInActivity); tags are not sent anywhere.
package zendesk.messaging.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import zendesk.android.messaging.Messaging
import zendesk.android.messaging.MessagingFactory

class DefaultMessagingFactory : MessagingFactory {

    override fun create(): Messaging = object : Messaging {
        override fun showMessaging(context: Context) {
            val intent = Intent(context, MessagingStandInActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        override fun setConversationTags(tags: List<String>) = Unit
    }
}
