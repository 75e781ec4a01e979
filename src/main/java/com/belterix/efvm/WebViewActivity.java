package com.belterix.efvm;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one page of the site: extras "theTitle" (the screen's title) and "theUrl". A URL that
 * starts with "/" is taken under baseUrl; without one, the site's home page at baseUrl opens.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        String theUrl = getResources().getString(R.string.baseUrl);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setTitle(extras.getString("theTitle"));
            String url = extras.getString("theUrl");
            if (url != null) {
                theUrl = url.startsWith("/") ? theUrl + url : url;
            }
        }

        WebView myWebView = findViewById(R.id.webview);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        myWebView.setPadding(0, 0, 0, 0); //remove white space on bottom
        // Links open in this WebView rather than in a browser.
        myWebView.setWebViewClient(new WebViewClient());

        Log.d("URL", theUrl);
        myWebView.loadUrl(theUrl);
    }

    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        if (id == R.id.reload_webview) {
            // Reload the page
            ((WebView) findViewById(R.id.webview)).reload();
            return true;
        } else if (id == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
