// Stand-in for the Zendesk messaging UI's factory (zendesk.messaging:messaging-android), which is not served here.
package zendesk.messaging.android

import zendesk.android.messaging.MessagingFactory

class DefaultMessagingFactory : MessagingFactory
