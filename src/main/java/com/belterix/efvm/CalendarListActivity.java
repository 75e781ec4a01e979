package com.belterix.efvm;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * An activity representing a list of Calendar items. Touching an item
 * leads to a {@link CalendarDetailActivity} representing item details.
 * <p>
 * The list of items is a {@link CalendarListFragment}.
 * <p>
 * This activity also implements the required
 * {@link CalendarListFragment.Callbacks} interface
 * to listen for item selections.
 */
public class CalendarListActivity extends AppCompatActivity   implements CalendarListFragment.Callbacks {

    /**
     * Whether or not the activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;

    /**
     * Stays empty when no extras arrive. Extras that lack "theTitle" make it null, and the
     * tracking call below then throws, so callers sending extras must include it.
     */
    String theTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get arguments
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            theTitle = extras.getString("theTitle");

        }
        setTitle(theTitle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Hide title bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_calendar_list);

        Log.d("jsontitle", "Calendar loading");

        // Any parse or lookup failure in these calls reaches the catch below and leaves the button
        // inert.
        if (findViewById(R.id.calendar_detail_container) != null) {
            // The detail container view will be present only in the
            // large-screen layouts. If this view is present, then the
            // activity should be in two-pane mode.
            mTwoPane = true;

            // In two-pane mode, list items should be given the
            // 'activated' state when touched.
            ((CalendarListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.calendar_list))
                    .setActivateOnItemClick(true);
        }

        // Track
        new JSONTaskTrack().execute(getResources().getString(R.string.baseUrl) + "/rss/json/track.aspx?" + "a=" + getResources().getString(R.string.appGuid) + "&p=" + theTitle.replace(" ","+").replace("&","").replace(" ","'") + "&pl=android&d=none");
    }

    /**
     * Callback method from {@link CalendarListFragment.Callbacks}
     * indicating that the item with the given ID was selected.
     */
    @Override
    public void onItemSelected(String itemid, String enddate, String startday, String eventguid, String description, String starttime, String startdate, String title, String startdatemonth) {
        // Start the detail activity for the selected item.
        Intent detailIntent = new Intent(this, CalendarDetailActivity.class);
        // These keys must match the literal keys CalendarDetailActivity reads. The detail activity
        // is started even in two-pane mode.
        detailIntent.putExtra("ARG_ITEM_ID", itemid);
        detailIntent.putExtra("ARG_ENDDATE", enddate);
        detailIntent.putExtra("ARG_STARTDAY", startday);
        detailIntent.putExtra("ARG_EVENTGUID", eventguid);
        detailIntent.putExtra("ARG_DESCRIPTION", description);
        detailIntent.putExtra("ARG_STARTTIME", starttime);
        detailIntent.putExtra("ARG_STARTDATE", startdate);
        detailIntent.putExtra("ARG_TITLE", title);
        detailIntent.putExtra("ARG_STARTDATEMONTH", startdatemonth);
        startActivity(detailIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        // Only Up is handled here; every other item goes to the superclass.
        switch (id) {


            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Back button was selected
                onBackPressed(); // Implemented by activity

                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Sends a tracking GET to the single URL in params[0]. The response body is never read, and
     * the result is always null.
     */
    public class JSONTaskTrack extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // getInputStream forces the request to be sent, and it throws IOException for HTTP
                // error responses; that exception is only logged.
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                return null;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after the early return as well, so the connection is always released.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

    }
}
