/*
 * Shows a web page in an in-app WebView: start packs the url and any headers into the intent, and
 * initData reads them back, sets up the WebView and loads the page. The page's title, once
 * received, becomes the screen title.
 */
package com.selvevan.photorepair.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bainuo.doctor.common.base.BaseActivity;
import com.selvevan.photorepair.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页: the url (with optional extra request headers) in a WebView under the title bar, which
 * shows the page's title.
 */
public class CommonWebViewActivity extends BaseActivity {
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_HEADERS = "HEADERS";

    public WebView mWebView;

    public static void start(Context context, String url, Map<String, String> headers) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (headers != null) {
            // Intent extras need a Serializable value; the Map interface is not one, so the
            // headers are copied into a HashMap. With null headers the extra is left out.
            intent.putExtra(EXTRA_HEADERS, new HashMap<>(headers));
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_common_webview);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        mWebView = findViewById(R.id.common_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setMainTitle(title);
            }
        });
        // Null when start got no headers; loadUrl is then given an empty map.
        Map<String, String> headers = (Map<String, String>) getIntent().getSerializableExtra(EXTRA_HEADERS);
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL), headers != null ? headers : new HashMap<>());
    }
}
