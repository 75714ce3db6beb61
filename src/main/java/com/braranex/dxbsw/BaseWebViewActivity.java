/*
 * open starts this activity with the address in an intent extra named "url". onCreate reads that
 * extra back and loads it into a WebView that fills the screen.
 */
package com.braranex.dxbsw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class BaseWebViewActivity extends Activity {
    private static final String URL = "url";

    public static void open(Context context, String url) {
        context.startActivity(new Intent(context, BaseWebViewActivity.class).putExtra(URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
