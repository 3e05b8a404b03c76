/*
 * Shows a web page inside the app, under a title bar. start() puts the address and title into the
 * intent extras "url" and "title". onCreate() reads them back, stacks a title text over a web view
 * in a vertical layout, and loads the address.
 */
package cm.largeboard.main.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a web page under its title.
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
            // Android needs the new-task flag to start an activity from a context that is not an
            // activity, such as a service or the application.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val titleView = TextView(this)
        titleView.text = intent.getStringExtra("title")
        titleView.textSize = 20f
        titleView.gravity = Gravity.CENTER
        val webView = WebView(this)
        // With a plain WebViewClient set, links open inside this web view instead of going to
        // another app.
        webView.webViewClient = WebViewClient()
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        page.addView(titleView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150))
        // Height 0 with weight 1 gives the web view all the height left under the 150-pixel title.
        page.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(page)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
