/*
 * Opens a web page or renders an HTML string inside a WebView, depending on which intent extras
 * the caller set. Three static newIntent overloads fill the url, title and content extras and
 * launch through start. afterCreate reads those extras back, sets the header title, configures the
 * WebView and loads either the content or the url. A page's own title fills the header only when
 * no title was passed in.
 */
package com.belroVio.libs.net.MyAdUtils.UI;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.lib.cooby.R;

/**
 * 网页：打开一个链接，或显示一段图文（html）内容
 */
public class WebActivity extends BaseActivity {
    /**
     * These keys are shared by the newIntent overloads and afterCreate, so renaming a key on one
     * side alone breaks the hand-off.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";

    private WebView webView;
    private TextView tvTitle;

    /**
     * 打开链接，标题取网页标题
     */
    public static void newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_URL, url);
        start(context, intent);
    }

    /**
     * 打开链接，显示给定标题
     */
    public static void newIntent(String title, String url, Context context) {
        // This overload and the content one both take two strings and differ only in where the
        // Context sits. Passing arguments in the wrong order picks the other mode.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        start(context, intent);
    }

    /**
     * 显示图文内容（html）
     */
    public static void newIntent(Context context, String title, String content) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CONTENT, content);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity. An Activity context launches into its own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void afterCreate() {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        String title = getIntent().getStringExtra(KEY_TITLE);
        String url = getIntent().getStringExtra(KEY_URL);
        String content = getIntent().getStringExtra(KEY_CONTENT);
        // A null title leaves the header empty, which lets onReceivedTitle fill it later.
        tvTitle.setText(title);

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for pages that rely on scripts or web storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A passed title is never overwritten. Without one, the first page title received
                // stays in place for later pages too.
                if (TextUtils.isEmpty(tvTitle.getText())) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // Content wins when both extras are present, and with neither the WebView stays blank.
        // Content loads with a null base URL, so its relative links have nothing to resolve
        // against.
        if (content != null) {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
