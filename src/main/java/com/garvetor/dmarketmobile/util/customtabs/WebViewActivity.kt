/*
 * Shows a web page whose URL and optional title arrive as intent extras, in a layout holding an
 * action bar and a web view. onCreate sets the content view before either setup method runs,
 * because the binding resolves the single content child lazily on its first access. The action
 * bar's button finishes the activity, and without a title extra the title is taken from the page
 * once loading finishes.
 */
package com.garvetor.dmarketmobile.util.customtabs

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.ActivityWebViewBinding
import com.garvetor.dmarketmobile.presentation.view.ActionBarView
import com.garvetor.dmarketmobile.presentation.view.LollipopWorkaroundWebView
import app.resources3.LayoutIds
import app.ui.ActivityViews

class WebViewActivity : AppCompatActivity() {
    private val binding by viewBinding { activity: Activity ->
        ActivityWebViewBinding.bind(ActivityViews.findSingleContentChild(activity))
    }

    /**
     * Read once on first use; null when the extra or the whole extras bundle is absent.
     */
    private val intentTitle: String? by lazy { intent.extras?.getString(WEB_VIEW_TITLE_EXTRA) }
    private val intentUrl: String? by lazy { intent.extras?.getString(WEB_VIEW_URL_EXTRA) }

    private fun setupActionBar(): ActionBarView = with(binding.actionBar) {
        imageButtonView.setOnClickListener {
            finish()
        }
        setActionBarTitle(intentTitle)
        this
    }

    private fun setupWebView(): LollipopWorkaroundWebView = with(binding.webView) {
        settings.javaScriptEnabled = true
        webViewClient = object : WebViewClient() {
            // This callback can arrive after the activity is destroyed, so the title is only
            // updated while it still exists.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Falls back to the page title when no title was passed in the intent
                if (intentTitle == null && !isDestroyed) {
                    setActionBarTitle(view.title)
                }
            }
        }
        // Without a URL extra nothing is loaded and the web view stays empty.
        intentUrl?.let { loadUrl(it) }
        this
    }

    private fun setActionBarTitle(title: String?) {
        binding.actionBar.titleView.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityWebView)
        setupActionBar()
        setupWebView()
    }

    companion object {
        private const val WEB_VIEW_TITLE_EXTRA = "extra_web_view_title"
        private const val WEB_VIEW_URL_EXTRA = "extra_web_view_url"
    }
}
