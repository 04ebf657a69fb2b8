// Stand-in for the Zendesk SDK's messaging feature (zendesk.android:zendesk-android), which is not served here:
// only the members the app calls.
package zendesk.android.messaging

import android.content.Context

interface Messaging {
    fun showMessaging(context: Context)

    fun setConversationTags(tags: List<String>)
}
