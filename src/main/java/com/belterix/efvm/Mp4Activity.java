/*
 * Plays a media URL inside a fullscreen WebView, with the title from the intent shown above it.
 * onCreate reads the MP4URL and THETITLE extras, enables JavaScript and DOM storage, and sizes the
 * page through getScale. A WebViewClient intercepts every link: it appends hide=1 to the URL,
 * loads media-host and ordinary links in the same view, and sends PDF links to an external viewer.
 * Any options-menu selection starts WebViewExternalActivity.
 */
package com.belterix.efvm;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class Mp4Activity extends Activity {

    private static final String TAG = "VideoViewDemo";
    private String path = "";
    private String current;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        setContentView(R.layout.activity_mp4);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // get URL info
        String thetitle = "";
        Bundle theextras = getIntent().getExtras();

        if(theextras!= null){
            path = theextras.getString("MP4URL");
            thetitle = theextras.getString("THETITLE");
        }   else{
            path = "";
            thetitle = "Unknown";
        }


        TextView t = findViewById(R.id.aTitle);
        t.setText(thetitle);

        WebView webView = findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);

        webView.setPadding(0, 0, 0, 0);
        // Initial zoom as a percentage, scaled so a 500-pixel-wide page fills the screen width.
        webView.setInitialScale(getScale());

        webView.setWebViewClient(new WebViewClient() {
            // Returns true for every link, so the WebView never follows one by itself; each branch
            // either loads the changed URL here or hands it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //Add hide=1 to head url
                if(url.contains("?")) {
                    // For example ".../page?id=3" becomes ".../page?id=3&hide=1", and ".../page"
                    // becomes ".../page?hide=1".
                    url = url + "&hide=1";
                }  else {
                    url = url + "?hide=1";
                }

                // Tested after hide=1 is added, so a match may also come from text in the query.
                if(url.contains("mediahost.example")) {
                    view.loadUrl(url);
                } else if (url.contains(".pdf")) {
                    // PDFs are opened outside the app through the Google Docs viewer
                    url = "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(url);

                    Log.d("URL",url);
                    Intent browserIntent = new
                            Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    startActivity(browserIntent);
                } else {
                    view.loadUrl(url);
                }
                return true; // then it is not handled by default action
            }
        });

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Lets a page served over HTTPS load resources over plain HTTP.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Loads only on a fresh start; on recreation onCreate does not reload the page.
        if (savedInstanceState==null) {
            webView.loadUrl(path);
        }
        Log.v(TAG,"activity oncreate finished");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the external web view.
        Intent mainIntent = new Intent(getApplicationContext(), WebViewExternalActivity.class);
        // Request code 0; the home/up button also reaches this method, so it too opens the
        // external view.
        startActivityForResult(mainIntent,0);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Width divided by 500, times 100: a 1080-pixel-wide display gives 2.16 × 100 = 216, and a
     * 400-pixel one gives 80.
     */
    private int getScale(){
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        Double val = new Double(width)/new Double(500);
        val = val * 100d;
        return val.intValue();
    }

}
