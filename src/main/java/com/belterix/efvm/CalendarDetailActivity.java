/*
 * Shows one event. onCreate copies the event fields from the launching Intent's extras into a new
 * Bundle and adds a CalendarDetailFragment with it to calendar_detail_container, where the
 * fragment loads the event page. It also keeps the hide=1 address of that page in theUrl, and the
 * reload menu item loads that address into the same WebView. Any other menu item, the Up button
 * included, goes back.
 */
package com.belterix.efvm;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity representing a single Calendar detail screen.
 */
public class CalendarDetailActivity extends AppCompatActivity {

    /**
     * Set in onCreate; only the reload item reads it.
     */
    String theUrl = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Hide title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);



        setContentView(R.layout.activity_calendar_detail);

        // Only the nine known keys are passed on, under the same "ARG_..." names the fragment
        // reads in its onCreate.
        Bundle arguments = new Bundle();

        Bundle extras = getIntent().getExtras();

        // The guid is concatenated without encoding; a missing ARG_EVENTGUID extra makes getString
        // return null, which appears as the text "null" in the address.
        theUrl = getResources().getString(R.string.baseUrl) + "/eventcalendardetails.aspx?" + "hide=1&subheadertext=Details&vieweventguid=" + extras.getString("ARG_EVENTGUID");

        Log.d("MyActivity", "argitemid = " + extras.getString("ARG_ITEM_ID"));
        Log.d("MyActivity", "title = " + extras.getString("ARG_TITLE"));
        Log.d("MyActivity", "description = " + extras.getString("ARG_DESCRIPTION"));
        Log.d("MyActivity", "enddate = " + extras.getString("ARG_ENDDATE"));
        Log.d("MyActivity", "startdate = " + extras.getString("ARG_STARTDATE"));
        Log.d("MyActivity", "startday = " + extras.getString("ARG_STARTDAY"));
        Log.d("MyActivity", "eventguid = " + extras.getString("ARG_EVENTGUID"));
        Log.d("MyActivity", "starttime = " + extras.getString("ARG_STARTTIME"));
        Log.d("MyActivity", "startdatemonth = " + extras.getString("ARG_STARTDATEMONTH"));

        arguments.putString("ARG_ITEM_ID",extras.getString("ARG_ITEM_ID"));
        arguments.putString("ARG_TITLE",extras.getString("ARG_TITLE"));
        arguments.putString("ARG_DESCRIPTION",extras.getString("ARG_DESCRIPTION"));
        arguments.putString("ARG_ENDDATE",extras.getString("ARG_ENDDATE"));
        arguments.putString("ARG_STARTDATE",extras.getString("ARG_STARTDATE"));
        arguments.putString("ARG_STARTDAY",extras.getString("ARG_STARTDAY"));
        arguments.putString("ARG_EVENTGUID",extras.getString("ARG_EVENTGUID"));
        arguments.putString("ARG_STARTTIME",extras.getString("ARG_STARTTIME"));
        arguments.putString("ARG_STARTDATEMONTH",extras.getString("ARG_STARTDATEMONTH"));

        CalendarDetailFragment fragment = new CalendarDetailFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.calendar_detail_container, fragment)
                .commit();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Hide title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_webview, menu);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        switch (id) {


            case R.id.reload_webview:

                // The fragment's WebView is found by id here because, once added, the fragment's
                // view is part of this activity's hierarchy. A plain new WebViewClient replaces
                // the fragment's link routing, so after a reload, tapped links follow the
                // WebView's default handling.
                WebView myWebView = findViewById(R.id.webview);
                final WebSettings webSettings = myWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                myWebView.setPadding(0, 0, 0, 0); //remove white space on bottom
                myWebView.setWebViewClient(new WebViewClient());
                // Addresses containing ".pdf" are passed to the Google Docs viewer, which renders
                // the file as a page inside the WebView.
                if(theUrl.contains(".pdf")){
                    String url = "http://docs.google.com/gview?embedded=true&url=" + theUrl;
                    Log.d("URL",url);
                    myWebView.loadUrl(url);
                }else{
                    Log.d("URL",theUrl);
                    myWebView.loadUrl(theUrl);
                }
                return true;
            // Any other item, Up included, calls onBackPressed; the method returns true for every
            // item.
            default:
                onBackPressed();
                break;

        }

        return true;
    }

}
