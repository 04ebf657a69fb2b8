/*
 * A WebView subclass that only forwards its context and attributes to WebView.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class LollipopWorkaroundWebView(
    context: Context,
    attrs: AttributeSet?
) : WebView(context, attrs) {

    companion object
}
