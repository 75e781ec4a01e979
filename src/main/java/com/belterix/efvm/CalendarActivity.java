/*
 * Downloads the event feed in the background and shows each event as one row of a list. onCreate
 * starts a ProgressTask. The task shows a progress dialog and fetches JSON from the baseUrl
 * resource plus the fixed path in url. It turns each element of the "data" array into a map keyed
 * by the node-name constants and appends it to jsonlist. When the download is done, onPostExecute
 * runs on the UI thread and binds jsonlist to the list through a SimpleAdapter, so the list is
 * only read after doInBackground has finished writing it.
 */
package com.belterix.efvm;

import android.app.ActionBar;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarActivity extends ListActivity {

    // URL to get Calendar JSON
    private static String url = "/rss/json/eventsnohtmlwithguidnew.aspx";

    // JSON Node names
    private static final String VID = "id";
    /**
     * Each name is used three ways: as the key read from a JSON event, as the key of that event's
     * map in jsonlist, and, for the five bound ones, in the adapter's from-array, so renaming one
     * changes all three.
     */
    private static final String VTITLE = "title";
    private static final String VDESCRIPTION = "description";
    private static final String VSTARTDATE = "startdate";

    private static final String VSTARTDATEDAY = "startdateday";
    private static final String VSTARTDATEMONTH = "startdatemonth";
    private static final String VSTARTTIME = "starttime";
    private static final String VENDTIME = "endtime";
    private static final String VENDDATE = "enddate";

    private Context context;

    // Hashmap for ListView
    ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();

    ListView lv;
    private ProgressTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // The task is kept in a field so onDestroy can cancel it and close its dialog; it is run
        // with no arguments because doInBackground builds its own URL.
        task = new ProgressTask(CalendarActivity.this);
        task.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled, the task skips onPostExecute, and its dialog closes with this activity.
        task.cancel(false);
        task.dialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Show the Up button in the action bar.

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Every menu item, Up included, starts MainActivity with request code 0; the call then
        // falls through to the superclass, whose answer is returned.
        startActivityForResult(new Intent(getApplicationContext(),MainActivity.class),0);

        return super.onOptionsItemSelected(item);
    }
    private class ProgressTask extends AsyncTask<String, Void, Boolean> {

        private ProgressDialog dialog;

        private ListActivity activity;
        private Context context;

        public ProgressTask(ListActivity activity) {
            this.activity = activity;
            context = activity;
            // The dialog is made here, with the activity as its context, so it exists before
            // onPreExecute shows it and onDestroy can always dismiss it.
            dialog = new ProgressDialog(context);
        }

        protected void onPreExecute() {
            this.dialog.setMessage("Downloading Calendar");
            this.dialog.show();
        }

        protected void onPostExecute(final Boolean success) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }


            // The two arrays pair by position: title goes to R.id.title, startdate to
            // R.id.startdate, and so on for five columns. The id, description and end fields stay
            // in each map but are not shown. An empty jsonlist, as after a parse error, gives an
            // empty list.
            ListAdapter adapter = new SimpleAdapter(context, jsonlist, R.layout.calendarlv, new String[]{VTITLE, VSTARTDATE,VSTARTDATEDAY,VSTARTDATEMONTH,VSTARTTIME}, new int[]{R.id.title, R.id.startdate, R.id.startdateday, R.id.startdatemonth, R.id.starttime});
            setListAdapter(adapter);

            lv = getListView();

        }

        @Override
        protected Boolean doInBackground(final String... args) {

            HttpHandler sh = new HttpHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall( getResources().getString(R.string.baseUrl) + url);

            try {
                // A response that is not a JSON object, or has no "data" array, jumps to the outer
                // catch, so no event is added.
                JSONObject jsonobject = new JSONObject(jsonStr);
                JSONArray jsonarray = jsonobject.getJSONArray("data");


                for (int i = 0; i < jsonarray.length(); i++) {
                    // Each event has its own try, so an element missing any of the nine keys is
                    // skipped, because getString throws on an absent key, and the rest are still
                    // read.
                    try {
                        JSONObject c = jsonarray.getJSONObject(i);

                        String id = c.getString(VID);
                        String title = c.getString(VTITLE);
                        String description = c.getString(VDESCRIPTION);
                        String startdate = c.getString(VSTARTDATE);
                        String startdateday = c.getString(VSTARTDATEDAY);
                        String startdatemonth = c.getString(VSTARTDATEMONTH);
                        String starttime = c.getString(VSTARTTIME);
                        String enddate = c.getString(VENDDATE);
                        String endtime = c.getString(VENDTIME);



                        // tmp hashmap for single event
                        HashMap<String, String> jsonmap = new HashMap<String, String>();

                        // adding each child node to HashMap key => value
                        jsonmap.put(VID, id);
                        jsonmap.put(VTITLE, title);
                        jsonmap.put(VDESCRIPTION, description);
                        jsonmap.put(VSTARTDATE, startdate);
                        jsonmap.put(VSTARTDATEDAY, startdateday);
                        jsonmap.put(VSTARTDATEMONTH, startdatemonth);
                        jsonmap.put(VSTARTTIME, starttime);
                        jsonmap.put(VENDDATE, enddate);
                        jsonmap.put(VENDTIME, endtime);

                        // adding event to the list
                        jsonlist.add(jsonmap);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }



            } catch (final JSONException e) {
                // doInBackground runs off the main thread, and the Toast has to be shown from the
                // UI thread, hence runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),
                                "Json parsing error: " + e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                });

            }

            // onPostExecute receives this value but does not read it; it binds the list whatever
            // happened here.
            return null;
        }

    }
}
