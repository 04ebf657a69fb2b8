// Stand-in for the Zendesk SDK's signed-in user (zendesk.android:zendesk-android), which is not served here.
package zendesk.android

data class ZendeskUser(val id: String, val externalId: String?)
