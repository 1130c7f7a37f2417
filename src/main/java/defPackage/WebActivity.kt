package defPackage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.ui.base2.BaseBindingActivity
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import app.ui.base2.webpage.WebPageBinding

/**
 * Shows one web page (terms, privacy, agreement, links) in the QMUI web view of [WebPageBinding]: the top bar
 * has a back button and the page's title, the empty view shows while the page loads.
 */
class WebActivity : BaseBindingActivity<WebPageBinding>() {

    override fun createBinding(inflater: LayoutInflater): WebPageBinding {
        return WebPageBinding.inflate(inflater)
    }

    override fun onBindingCreated(binding: WebPageBinding, savedInstanceState: Bundle?) {
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        // QMUI's web view takes only its own client.
        binding.webView.webViewClient = object : QMUIWebViewClient(false, false) {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.emptyView.show(true)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                binding.emptyView.hide()
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                binding.topBar.setTitle(title ?: "")
            }
        }
        val url = intent.getStringExtra(EXTRA_URL)
        if (!url.isNullOrEmpty()) binding.webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val webView = binding?.webView
        if (webView != null && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, WebActivity::class.java).putExtra(EXTRA_URL, url)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
