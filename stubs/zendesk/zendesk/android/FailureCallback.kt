// Stand-in for the Zendesk SDK's failure callback (zendesk.android:zendesk-android), which is not served here.
package zendesk.android

fun interface FailureCallback<T> {
    fun onFailure(error: T)
}
