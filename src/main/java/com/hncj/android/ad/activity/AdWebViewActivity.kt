/*
 * Opens the url passed by start in a full-screen WebView; start and onCreate share the EXTRA_URL
 * key.
 */
package com.hncj.android.ad.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** Shows an ad's landing page. */
class AdWebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // A WebViewClient keeps followed links inside this WebView.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // With no url extra, the page stays blank.
        intent.getStringExtra(EXTRA_URL)?.let(webView::loadUrl)
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, AdWebViewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
