// Stand-in for the Zendesk SDK's success callback (zendesk.android:zendesk-android), which is not served here.
package zendesk.android

fun interface SuccessCallback<T> {
    fun onSuccess(value: T)
}
