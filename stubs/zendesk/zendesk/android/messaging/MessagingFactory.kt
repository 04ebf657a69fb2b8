// Stand-in for the Zendesk SDK's messaging factory type (zendesk.android:zendesk-android), which is not served here.
package zendesk.android.messaging

interface MessagingFactory {
    fun create(): Messaging
}
