/*
 * Shows the details page of one event in a WebView and sets up two buttons: one hands the event to
 * a calendar app and the other shares a text summary. onCreate reads the event fields from the
 * arguments Bundle. onCreateView, which runs after it, loads the page, parses the start date,
 * month, day and times into two Calendar objects for the calendar button, and builds the share
 * text. A custom WebViewClient routes links tapped in the page: the site's own pages stay in the
 * WebView, and PDFs and other links go to outside apps.
 */
package com.belterix.efvm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A fragment representing a single Calendar detail screen,
 * hosted by a {@link CalendarDetailActivity}.
 */
public class CalendarDetailFragment extends Fragment {
    /**
     * onCreate reads the arguments by literal "ARG_..." names, the ones CalendarDetailActivity
     * writes, not through these constants.
     */
    public static final String ARG_ITEM_ID = "item_id";
    public static final String ARG_STARTDATEDMONTH = "";
    public static final String ARG_STARTDAY = "";
    public static final String ARG_EVENTGUID = "";
    public static final String ARG_STARTTIME = "";
    public static final String ARG_STARTDATE = "";

    public static final String ARG_ENDDATE = "";
    public static final String ARG_DESCRIPTION = "";
    public static final String ARG_TITLE = "";




    private String mStartdatemonth;
    private String mStartday;
    private String mEventguid;
    private String mStarttime;
    private String mStartdate;

    private String mEnddate;
    private String mDescription;
    private String mTitle;

    /**
     * The item ID of the event this fragment is presenting.
     */
    private String mItem;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CalendarDetailFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null: the fragment has to be created with setArguments, as
        // CalendarDetailActivity does, or this line throws.
        mItem = getArguments().getString("ARG_ITEM_ID");
        mTitle = getArguments().getString("ARG_TITLE");
        mDescription = getArguments().getString("ARG_DESCRIPTION");

        mEnddate = getArguments().getString("ARG_ENDDATE");
        mStartdate = getArguments().getString("ARG_STARTDATE");
        mStartday = getArguments().getString("ARG_STARTDAY");
        mEventguid = getArguments().getString("ARG_EVENTGUID");
        mStarttime= getArguments().getString("ARG_STARTTIME");
        mStartdatemonth= getArguments().getString("ARG_STARTDATEMONTH");
    }
    /**
     * Set in onCreateView for the share text; argdatetime joins the start date and start time with
     * one space.
     */
    String argtitle,argdescription,argdatetime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_calendar_detail, container, false);

        // With no ARG_ITEM_ID the view is returned empty: no page is loaded and neither button
        // gets a listener.
        if (mItem != null) {

            String url = getResources().getString(R.string.baseUrl) + "/eventcalendardetails.aspx?" + "hide=2&subheadertext=Details&vieweventguid=" + mEventguid;
            WebView myWebView = rootView.findViewById(R.id.webview);
            final WebSettings webSettings = myWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            myWebView.setPadding(0, 0, 0, 0); //remove white space on bottom
            myWebView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    String url2 = "";
                    // Every link gets a hide parameter: "page.aspx?id=5" becomes
                    // "page.aspx?id=5&hide=1", and "page.aspx" becomes "page.aspx?hide=1".
                    if (url.contains("?")) {
                        url2 = url + "&hide=1";
                    } else {
                        url2 = url + "?hide=1";
                    }
                    if (url2.contains("calendar-site.example")) {
                        // This is my web site, so do not override; let my WebView load the page
                        view.loadUrl(url2);
                    }
                    else if (url2.contains(".pdf")) {
                        // The whole address, with the hide parameter, is percent-encoded by
                        // Uri.encode so it passes intact as the viewer's url parameter; the viewer
                        // then opens in an outside app.
                        String goodurl = "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(url2);
                        Log.d("URL",goodurl);
                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(goodurl));
                        startActivity(i);
                    }else {
                        // Any other link is opened in the browser

                        Intent i = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        // The outside app gets the original address, without the added hide
                        // parameter.
                        startActivity(i);

                    }
                    // Because every branch returns true, the WebView never follows a link by
                    // itself; only the loadUrl in the site branch navigates it.
                    return true;
                }
            });

            myWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            myWebView.loadUrl(url);
            String url2 = getResources().getString(R.string.baseUrl) + "/eventcalendardetails.aspx?" + "hide=1&subheadertext=Details&vieweventguid=" + mEventguid;
            Log.d("MyActivity", url2);




            argtitle = mTitle;
            argdescription = mDescription;
            argdatetime = mStartdate +" " + mStarttime;



            //Add to calendar
            Calendar beginTime;
            Calendar endTime;

            try {
                String monthNumber = "12";
                // Spaces are removed and the text is lowercased before matching, so " Mar "
                // becomes "mar" and gives "3", month index 2 after the minus one below. Text that
                // matches no case keeps the default "12". A null month throws and lands in the
                // catch below.
                switch (mStartdatemonth.replace(" ","").toLowerCase()){

                    case "jan":
                        monthNumber = "1";
                        break;
                    case "feb":
                        monthNumber = "2";
                        break;
                    case "mar":
                        monthNumber = "3";
                        break;
                    case "apr":
                        monthNumber = "4";
                        break;
                    case "may":
                        monthNumber = "5";
                        break;
                    case "jun":
                        monthNumber = "6";
                        break;
                    case "jul":
                        monthNumber = "7";
                        break;
                    case "aug":
                        monthNumber = "8";
                        break;
                    case "sept":
                        monthNumber = "9";
                        break;
                    case "oct":
                        monthNumber = "10";
                        break;
                    case "nov":
                        monthNumber = "11";
                        break;
                    case "dec":
                        monthNumber = "12";
                        break;
                }

                // The start date is split on commas and only piece [2], the third, is read, as the
                // year; the day comes from mStartday and the month from the switch, so the date
                // text needs at least two commas.
                String[] datesplit = mStartdate.trim().split(",");
                // Splits on a space or a colon: "7:30 PM" becomes ["7","30","PM"]. Only hour and
                // minute are read, and hourOfDay turns the hour into the 24-hour one (7 PM is 19).
                String[] timesplit = mStarttime.trim().split(" |:");
                // The end hour and minute come from mEnddate, split like the start time, so that
                // text must begin with a clock time such as "9:00 PM"; the end instant reuses the
                // start's year, month and day.
                String[] timesplitend = mEnddate.trim().split(" |:");

                // Calendar months are zero-based
                //Start time
                beginTime = new GregorianCalendar(Integer.parseInt(datesplit[2].replace(" ","")),Integer.parseInt(monthNumber) - 1,Integer.parseInt(mStartday.replace(" ","")),hourOfDay(timesplit), Integer.parseInt(timesplit[1].replace(" ","")));
                // end time
                endTime = new GregorianCalendar(Integer.parseInt(datesplit[2].replace(" ","")),Integer.parseInt(monthNumber) - 1,Integer.parseInt(mStartday.replace(" ","")),hourOfDay(timesplitend), Integer.parseInt(timesplitend[1].replace(" ","")));

                // With mStarttime "8:15 AM" and month " Mar ", this becomes set(year, 2, day, 8,
                // 15). The five-field set leaves seconds and milliseconds at their values from the
                // moment getInstance was called.
                Calendar cal = Calendar.getInstance();
                cal.set(Integer.parseInt(datesplit[2].replace(" ","")), Integer.parseInt(monthNumber) - 1,Integer.parseInt(mStartday.replace(" ","")), hourOfDay(timesplit), Integer.parseInt(timesplit[1].replace(" ","")));
                beginTime = cal;


                Calendar calend = Calendar.getInstance();
                calend.set(Integer.parseInt(datesplit[2].replace(" ","")), Integer.parseInt(monthNumber) - 1,Integer.parseInt(mStartday.replace(" ","")), hourOfDay(timesplitend), Integer.parseInt(timesplitend[1].replace(" ","")));
                endTime = calend;

                TimeZone tz = TimeZone.getDefault();
                beginTime.setTimeZone(tz);
                endTime.setTimeZone(tz);


                ImageButton addtocalendarbtn = rootView.findViewById(R.id.addtocalendarTab);

                // These final copies let the click listener capture the instants, which are fixed
                // when the view is created, not when the button is tapped.
                final Calendar bTime = beginTime;
                final Calendar eTime = endTime;

                addtocalendarbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // ACTION_EDIT with the event MIME type asks a calendar app for a prefilled
                        // new-event screen; times are epoch milliseconds, and the location is the
                        // clientName string.
                        Intent intent = new Intent(Intent.ACTION_EDIT);
                        intent.setType("vnd.android.cursor.item/event");
                        intent.putExtra("beginTime", bTime.getTimeInMillis());
                        intent.putExtra("endTime", eTime.getTimeInMillis());
                        intent.putExtra("allDay", false);
                        intent.putExtra("title", mTitle);
                        intent.putExtra("description", mDescription);
                        intent.putExtra("eventLocation", getResources().getString(R.string.clientName));
                        startActivity(intent);
                    }
                });
            }catch(Throwable t){
                // Date could not be parsed; the add-to-calendar button is left without a listener
            }
            //Share Button
            ImageButton sharebtn = rootView.findViewById(R.id.shareTab);
            sharebtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // The text is "Check out this event at " + clientName + "!" + title + ". " +
                    // date and time + ". " + description, followed by a pointer to baseUrl; a null
                    // field prints as "null".
                    String textMsg = "Check out this event at " + getResources().getString(R.string.clientName) + "!" +  argtitle + ". " + argdatetime + ". " + argdescription + "  Visit " + getResources().getString(R.string.baseUrl) + " to view a list of all events!";
                    //for the facebook image
                    Uri uri = Uri.parse("android.resource://com.belterix.efvm/drawable/" + "logo_facebook");

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, textMsg);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(shareIntent, "Share this " +  getResources().getString(R.string.clientName) + " event."));
                }
            });
        }
        return rootView;
    }

    /**
     * The 24-hour hour of a time split as ["7","30","PM"]: 7 PM is 19, 12 PM is 12 and 12 AM is 0.
     * A time without AM or PM is taken as 24-hour already.
     */
    private static int hourOfDay(String[] timesplit) {
        // Example: ["11","45","pm"] gives 11 % 12 + 12 = 23, since the suffix match ignores case;
        // any third piece other than PM adds nothing.
        int hour = Integer.parseInt(timesplit[0].replace(" ",""));
        if (timesplit.length > 2) {
            hour = hour % 12 + (timesplit[2].equalsIgnoreCase("PM") ? 12 : 0);
        }
        return hour;
    }
}
