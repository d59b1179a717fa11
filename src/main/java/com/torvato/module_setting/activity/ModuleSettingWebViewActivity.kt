/*
 * Shows a full-size WebView under a title, both taken from the starting intent's extras.
 */
package com.torvato.module_setting.activity

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

/** Loads the extra "webViewUrl" under the title "webViewTitle". */
class ModuleSettingWebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // With a WebViewClient set, followed links load inside this WebView rather than in a
        // browser app.
        webView.webViewClient = WebViewClient()
        webView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setTitledContent(intent.getStringExtra("webViewTitle"), webView)
        // Without a URL extra the page stays blank; a missing title leaves the title bar empty.
        intent.getStringExtra("webViewUrl")?.let { webView.loadUrl(it) }
    }
}
