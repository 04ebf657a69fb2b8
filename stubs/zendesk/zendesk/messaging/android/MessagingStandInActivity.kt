// Stand-in for the Zendesk messaging screen (zendesk.messaging:messaging-android), which is not served here:
// a plain screen with one line saying it is the chat stand-in; no conversation is loaded or sent.
// Declared in src/main/AndroidManifest.xml (this build does not merge library manifests).
package zendesk.messaging.android

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class MessagingStandInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Zendesk chat stand-in: no chat service is served here." })
    }
}
