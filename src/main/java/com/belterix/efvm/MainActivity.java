/*
 * Builds the home screen: eight image tiles and a side drawer, both filled from JSON lists
 * downloaded at startup, plus one tracking request. onCreate sets up the window, push opt-in and
 * drawer, then starts three AsyncTasks; their onPostExecute methods run on the main thread and
 * bind the results to views. Tile clicks, the four public click handlers at the end and drawer
 * rows all use the same routing from a type string to a screen. That routing exists twice:
 * selectItemFromDrawer for drawer positions and the three-string onActivityResult for direct
 * calls. Tiles respond to clicks only after the home download returns at least eight entries.
 */
package com.belterix.efvm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.belterix.efvm.models.homeItems;
import com.google.android.gms.common.api.GoogleApiClient;
import com.urbanairship.UAirship;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private static String TAG = MainActivity.class.getSimpleName();

    /**
     * Greys an ImageButton while a finger is down on it. DOWN sets a fully opaque grey filter; UP
     * sets the same colour with alpha 0, which leaves the image looking unfiltered.
     */
    public class ButtonHighlighterOnTouchListener implements  View.OnTouchListener{

        final ImageButton imageButton;

        public ButtonHighlighterOnTouchListener(ImageButton imageBtn){
            imageButton = imageBtn;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                imageButton.setColorFilter(Color.argb(255,185,185,185));
            }else if(event.getAction() == MotionEvent.ACTION_UP){
                imageButton.setColorFilter(Color.argb(0,185,185,185));
            }
            // Returning false leaves the event unconsumed, so the button still does its own press
            // handling and its click listener still fires.
            return false;
        }
    }



    ImageButton btn1;
    ImageButton btn2;
    ImageButton btn3;
    ImageButton btn4;
    ImageButton btn5;
    ImageButton btn6;
    ImageButton btn7;
    ImageButton btn8;

    private GoogleApiClient client;
    /**
     * Kept only so onDestroy can cancel the home-tile download; the other two tasks are started
     * without a reference.
     */
    private JSONTask jsonTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Opts the user into visible push notifications each time this screen is created, through
        // the UAirship push manager.
        UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
        setContentView(R.layout.activity_main);

        // The action bar is hidden, so the drawer is opened from the drawerButton image rather
        // than an up icon. The toggle is still built because it listens for the drawer opening and
        // closing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();

        // Both views come from the layout inflated above; findViewById finds nothing before
        // setContentView.
        mDrawerButton = findViewById(R.id.drawerButton);
        mDrawerLayout = findViewById(R.id.drawerLayout);

        // Rebuilds the options menu whenever the drawer finishes opening or closing, so menu items
        // can reflect the drawer state.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close){
            public void onDrawerOpened(View view){
                super.onDrawerOpened(view);

                invalidateOptionsMenu();

            }

            public void onDrawerClosed(View view){
                super.onDrawerClosed(view);

                Log.d(TAG, "onDrawerClosed: " + getTitle());
                invalidateOptionsMenu();

            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // The image acts as a manual toggle: it opens the start-side drawer if that is shut and
        // otherwise closes it.
        mDrawerButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                if(!mDrawerLayout.isDrawerOpen(Gravity.START)){
                    mDrawerLayout.openDrawer(Gravity.START);
                }
                else {
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            }
        });

        // Each home tile greys while it is pressed.
        for (int id : new int[]{R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8}) {
            // Each tile gets its own listener instance, because the listener tints the button it
            // was built with, not the view passed to onTouch.
            ImageButton tile = findViewById(id);
            tile.setOnTouchListener(new ButtonHighlighterOnTouchListener(tile));
        }

        // Each URL is built from baseUrl, a path and the app guid from resources; the navigation
        // and tracking URLs below follow the same pattern.
        Log.d("LOG", this.getResources().getString(R.string.baseUrl) + "/rss/json/apphomenavigation.aspx?appguid=" + this.getResources().getString(R.string.appGuid));
        jsonTask = new JSONTask();
        // execute returns at once. The tiles are sized, given images and wired only in
        // JSONTask.onPostExecute, after the download ends.
        jsonTask.execute(this.getResources().getString(R.string.baseUrl) + "/rss/json/apphomenavigation.aspx?appguid=" + this.getResources().getString(R.string.appGuid));

        // The drawer list is filled independently. The two downloads may finish in either order,
        // since they touch different views.
        new JSONTaskNAV().execute(this.getResources().getString(R.string.baseUrl) + "/rss/json/appnavigation.aspx?appguid=" + this.getResources().getString(R.string.appGuid));

        // Sends the tracking request for this screen. Only the request itself matters, because
        // JSONTaskTrack never reads the response body.
        new JSONTaskTrack().execute(this.getResources().getString(R.string.baseUrl) + "/rss/json/track.aspx?a="+this.getResources().getString(R.string.appGuid)+"&p=Main+Page&pl=android&d=none");

    }

    /**
     * Starts empty and is replaced, not filled, by JSONTaskNAV; drawer positions index into
     * whatever list it holds at the time.
     */
    ArrayList<NavItem> mNavItems = new ArrayList<NavItem>();
    private ImageView mDrawerButton;
    private DrawerLayout mDrawerLayout;
    /**
     * mDrawerPane and mDrawerList stay null until the navigation download succeeds.
     * selectItemFromDrawer can only be reached through the row listener set at that same point, so
     * it never sees them null.
     */
    RelativeLayout mDrawerPane;
    ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Routes a tapped drawer row by its type string. The row is marked checked and the drawer
     * closed, then one of six branches starts an activity with the title and, for web-view types,
     * the url. A type that matches no branch only closes the drawer. Example: a row of type
     * calendar opens CalendarListActivity with just its title.
     */
    private void selectItemFromDrawer(int position){

        String theTitle = mNavItems.get(position).mTitle;
        String theType = mNavItems.get(position).mType;
        String theUrl = mNavItems.get(position).mUrl;

        mDrawerList.setItemChecked(position, true);
        // The drawer is closed before the next screen starts, so it is shut when the user comes
        // back.
        mDrawerLayout.closeDrawer(mDrawerPane);

        Log.d("LOG", theTitle);
        Log.d("LOG", theType);
        Log.d("LOG", theUrl);

        // Plain web-view types, the padding variant included, all open WebViewActivity with both
        // extras.
        if(theType.equals("webviewcontentpage") || theType.equals("webviewlinkurl") || theType.equals("webviewevite") || theType.equals("livestream") || theType.equals("webviewprayerrequest") || theType.equals("webviewcontentpagepadding")) {

            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("theTitle", theTitle);
            intent.putExtra("theUrl", theUrl);
            startActivity(intent);

        } else if(theType.equals("webviewcontentpageexternal") || theType.equals("webviewlinkurlexternal") || theType.equals("webviewcontentpageexternalpadding")) {

            Intent intent = new Intent(getApplicationContext(), WebViewExternalActivity.class);
            intent.putExtra("theTitle", theTitle);
            // An entry titled exactly Sermon Notes gets a fixed relative page path in place of its
            // own url. The match is case-sensitive and is made on the title, not the type.
            if(theTitle.equals("Sermon Notes")){
                intent.putExtra("theUrl", "/contentpagesappnonavnopadding.aspx?viewcontentpageguid=57066c41-2379-4b25-8d90-1b40e00eedc8");
            }else{
                intent.putExtra("theUrl", theUrl);

            }
            startActivity(intent);

        } else if(theType.equals("messagearchive")) {

            Intent intent = new Intent(getApplicationContext(), MediaActivity.class);
            intent.putExtra("theTitle", theTitle);
            startActivity(intent);

        } else if(theType.equals("alerts")) {

            Intent intent = new Intent(getApplicationContext(), AlertListActivity.class);
            intent.putExtra("theTitle", theTitle);
            startActivity(intent);

        } else if(theType.equals("calendar")) {

            Intent intent = new Intent(getApplicationContext(), CalendarListActivity.class);
            intent.putExtra("theTitle", theTitle);
            startActivity(intent);

        } else if(theType.equals("audiolibrary")) {

            // Audio library entries open WebViewExternalActivity with a title but no theUrl extra.
            Intent intent = new Intent(getApplicationContext(), WebViewExternalActivity.class);
            intent.putExtra("theTitle", theTitle);
            startActivity(intent);

        }

    }

            /**
             * Same routing as selectItemFromDrawer, but it takes three strings directly instead of
             * a drawer position and does not touch the drawer. Its parameters differ from the
             * framework's onActivityResult(int, int, Intent), so Android never calls this method.
             * The tiles and the click handlers below call it instead. Example: onEventsClick
             * passes calendar and an empty url, which opens CalendarListActivity and ignores the
             * url.
             */
            protected void onActivityResult(String theTitle, String theType, String theUrl) {

            Log.d("LOG", theTitle);
            Log.d("LOG", theType);
            Log.d("LOG", theUrl);

            if(theType.equals("webviewcontentpage") || theType.equals("webviewlinkurl") || theType.equals("webviewevite") || theType.equals("livestream") || theType.equals("webviewprayerrequest")  || theType.equals("webviewcontentpagepadding")) {

                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("theTitle", theTitle);
                intent.putExtra("theUrl", theUrl);
                startActivity(intent);


            } else if(theType.equals("webviewcontentpageexternal") || theType.equals("webviewlinkurlexternal") || theType.equals("webviewcontentpageexternalpadding")) {

                Intent intent = new Intent(getApplicationContext(), WebViewExternalActivity.class);
                intent.putExtra("theTitle", theTitle);
                // As in the drawer routing, the Sermon Notes title overrides the url; the two
                // copies stay consistent only if both are changed together.
                if(theTitle.equals("Sermon Notes")){
                    intent.putExtra("theUrl", "/contentpagesappnonavnopadding.aspx?viewcontentpageguid=57066c41-2379-4b25-8d90-1b40e00eedc8");
                }else{
                    intent.putExtra("theUrl", theUrl);

                }
                startActivity(intent);

            } else if(theType.equals("messagearchive")) {

                Intent intent = new Intent(getApplicationContext(), MediaActivity.class);
                intent.putExtra("theTitle", theTitle);
                startActivity(intent);


            } else if(theType.equals("alerts")) {

                Intent intent = new Intent(getApplicationContext(), AlertListActivity.class);
                intent.putExtra("theTitle", theTitle);
                startActivity(intent);

            } else if(theType.equals("calendar")) {

                Intent intent = new Intent(getApplicationContext(), CalendarListActivity.class);
                intent.putExtra("theTitle", theTitle);
                startActivity(intent);

            } else if(theType.equals("audiolibrary")) {

                Intent intent = new Intent(getApplicationContext(), WebViewExternalActivity.class);
                intent.putExtra("theTitle", theTitle);
                startActivity(intent);

            }

        }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toggle consumes the item it handles; anything else falls through to the default
        // handling.
        if(mDrawerToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * cancel(false) lets a running download finish, but AsyncTask then calls onCancelled instead
     * of onPostExecute, so a destroyed activity never binds its tiles. jsonTask is assigned in
     * onCreate, so it is non-null here.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Glide starts no load for a destroyed activity; a recreated one loads its own tiles.
        jsonTask.cancel(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState){
        super.onPostCreate(savedInstanceState);
        // Matches the toggle's indicator to the drawer's open or closed state once the restored
        // state is in place.
        mDrawerToggle.syncState();
    }

    /**
     * One drawer entry. All three fields come from getString, which throws instead of returning
     * null for a missing key, so the routing can call equals on them.
     */
    class NavItem{
        String mTitle;
        String mType;
        String mUrl;
        public NavItem(String title, String type, String url){
            mTitle = title;
            mType = type;
            mUrl = url;
        }
    }

    /**
     * Feeds the drawer ListView from the list it is given. It reads that list object directly, so
     * it shows the same entries that selectItemFromDrawer indexes.
     */
    class DrawerListAdapter extends BaseAdapter{

        Context mContext;
        ArrayList<NavItem> mNavItems;

        public DrawerListAdapter(Context context, ArrayList<NavItem> navItems){
            mContext = context;
            mNavItems = navItems;

        }

        @Override
        public int getCount(){
            return mNavItems.size();
        }
        @Override
        public Object getItem(int position){return  mNavItems.get(position); }
        @Override
        public long getItemId(int position){return 0;}

        @Override
        public View getView(int position, View convertView, ViewGroup parent){

            // Reuses a recycled row when the ListView offers one and inflates drawer_item only
            // when there is none.
            if(convertView == null){
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.drawer_item, null);

            }

            TextView titleView = convertView.findViewById(R.id.title);

            titleView.setText(mNavItems.get(position).mTitle);
            // The colour is set on every bind, so a recycled row always shows white text.
            titleView.setTextColor(Color.WHITE);

            return convertView;

        }

    }

    /**
     * Downloads the home navigation list and turns it into the eight home tiles.
     */
    public class JSONTask extends AsyncTask<String,String, List<homeItems>> {

        @Override
        protected List<homeItems> doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try{

                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // For HTTP error statuses getInputStream throws IOException, which ends in the
                // null result.
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

                StringBuffer buffer = new StringBuffer();
                String line = "";

                // Lines are joined without separators. The dropped line breaks can only be
                // whitespace between JSON tokens.
                while((line = reader.readLine()) != null){
                    buffer.append(line);
                }

                String finalJson = buffer.toString();

                // The body must be a top-level JSON array; a top-level object throws
                // JSONException.
                JSONArray parentArray = new JSONArray(finalJson);

                List<homeItems> homeList = new ArrayList<>();

                for(int i=0;i<parentArray.length(); i++){

                    JSONObject finalObject = parentArray.getJSONObject(i);

                    homeItems hItem = new homeItems();

                    hItem.setTitle(finalObject.getString("title"));
                    Log.d("LOG", finalObject.getString("title"));
                    hItem.setType(finalObject.getString("type"));
                    hItem.setUrl(finalObject.getString("url"));
                    hItem.setImageSmall(finalObject.getString("imageSmall"));
                    hItem.setImageLarge(finalObject.getString("imageLarge"));

                    homeList.add(hItem);

                }

                // Returning from inside try still runs the finally block, so the connection is
                // also closed on success.
                return homeList;

            } catch (MalformedURLException e){
                e.printStackTrace();
            } catch (IOException e){
                e.printStackTrace();
            } catch (JSONException e){
                e.printStackTrace();
            } finally {
                // Cleanup runs on both paths; reader is still null if the failure came before the
                // stream was opened.
                if(connection != null){
                    connection.disconnect();
                }
                try {
                    if(reader != null){
                        reader.close();
                    }
                } catch (IOException e){
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(final List<homeItems> theresult){
            super.onPostExecute(theresult);

            ImageButton button1 = findViewById(R.id.item1);
            ImageButton button2 = findViewById(R.id.item2);
            ImageButton button3 = findViewById(R.id.item3);
            ImageButton button4 = findViewById(R.id.item4);
            ImageButton button5 = findViewById(R.id.item5);
            ImageButton button6 = findViewById(R.id.item6);
            ImageButton button7 = findViewById(R.id.item7);
            ImageButton button8 = findViewById(R.id.item8);


            // Each tile's minimum height is half the screen width, for example 540 px on a 1080 px
            // wide display. This is set before the size check, so the grid keeps its shape even
            // without data.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            button1.setMinimumHeight(metrics.widthPixels / 2);
            button2.setMinimumHeight(metrics.widthPixels / 2);
            button3.setMinimumHeight(metrics.widthPixels / 2);
            button4.setMinimumHeight(metrics.widthPixels / 2);
            button5.setMinimumHeight(metrics.widthPixels / 2);
            button6.setMinimumHeight(metrics.widthPixels / 2);
            button7.setMinimumHeight(metrics.widthPixels / 2);
            button8.setMinimumHeight(metrics.widthPixels / 2);

            // the download failed, or brought fewer than the eight entries that indices 0 to 7
            // below read, one per tile
            if(theresult == null || theresult.size() < 8){
                return;
            }

            // Any entries past the eighth are ignored. imageSmall is appended to baseUrl, so it is
            // expected to be a path relative to that base.
            Log.d("ImageUrl", getResources().getString(R.string.baseUrl) + theresult.get(0).getImageSmall());
            // Tile k shows the image of entry k-1 and, in its listener below, routes that entry's
            // title, type and url. The order of the server's list therefore decides which tile
            // shows what.
            Glide.with(MainActivity.this).load(getResources().getString(R.string.baseUrl) + theresult.get(0).getImageSmall()).into(button1);
            Glide.with(MainActivity.this).load(getResources().getString(R.string.baseUrl) + theresult.get(1).getImageSmall()).into(button2);
            Glide.with(MainActivity.this).load(getResources().getString(R.string.baseUrl) + theresult.get(2).getImageSmall()).into(button3);
            Glide.with(MainActivity.this).load(getResources().getString(R.string.baseUrl) + theresult.get(3).getImageSmall()).into(button4);
            Glide.with(MainActivity.this).load(getResources().getString(R.string.baseUrl) + theresult.get(4).getImageSmall()).into(button5);
            Glide.with(MainActivity.this).load(getResources().getString(R.string.baseUrl) + theresult.get(5).getImageSmall()).into(button6);
            Glide.with(MainActivity.this).load(getResources().getString(R.string.baseUrl) + theresult.get(6).getImageSmall()).into(button7);
            Glide.with(MainActivity.this).load(getResources().getString(R.string.baseUrl) + theresult.get(7).getImageSmall()).into(button8);

            // Each listener reads the captured list at click time and passes the entry to the
            // three-string onActivityResult for routing.
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity.this.onActivityResult(theresult.get(0).getTitle(), theresult.get(0).getType(), theresult.get(0).getUrl());

                }
            });

            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity.this.onActivityResult(theresult.get(1).getTitle(), theresult.get(1).getType(), theresult.get(1).getUrl());

                }
            });

            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity.this.onActivityResult(theresult.get(2).getTitle(), theresult.get(2).getType(), theresult.get(2).getUrl());

                }
            });

            button4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity.this.onActivityResult(theresult.get(3).getTitle(), theresult.get(3).getType(), theresult.get(3).getUrl());

                }
            });

            button5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity.this.onActivityResult(theresult.get(4).getTitle(), theresult.get(4).getType(), theresult.get(4).getUrl());

                }
            });

            button6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity.this.onActivityResult(theresult.get(5).getTitle(), theresult.get(5).getType(), theresult.get(5).getUrl());

                }
            });

            button7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity.this.onActivityResult(theresult.get(6).getTitle(), theresult.get(6).getType(), theresult.get(6).getUrl());

                }
            });

            button8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MainActivity.this.onActivityResult(theresult.get(7).getTitle(), theresult.get(7).getType(), theresult.get(7).getUrl());

                }
            });

        }
    }

    /**
     * Downloads the drawer list with the same fetch and error handling as JSONTask, keeping the
     * title, type and url of each entry.
     */
    public class JSONTaskNAV extends AsyncTask<String,String, ArrayList<NavItem>> {

        @Override
        protected ArrayList<NavItem> doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;

                try{

                    URL url = new URL(params[0]);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    InputStream stream = connection.getInputStream();

                    reader = new BufferedReader(new InputStreamReader(stream));

                    StringBuffer buffer = new StringBuffer();
                    String line = "";

                    while((line = reader.readLine()) != null){
                        buffer.append(line);
                    }

                    String finalJson = buffer.toString();

                    JSONArray parentArray = new JSONArray(finalJson);

                    ArrayList<NavItem> navList = new ArrayList<NavItem>();

                    for(int i=0;i<parentArray.length(); i++){

                        JSONObject finalObject = parentArray.getJSONObject(i);

                        // A missing title, type or url key throws JSONException and discards the
                        // whole list.
                        NavItem navItem = new NavItem(finalObject.getString("title"),finalObject.getString("type"),finalObject.getString("url"));

                        navList.add(navItem);
                        Log.d("LOG",finalObject.getString("title"));

                    }

                    return navList;

                } catch (MalformedURLException e){
                    e.printStackTrace();
                } catch (IOException e){
                    e.printStackTrace();
                } catch (JSONException e){
                    e.printStackTrace();
                } finally {
                    if(connection != null){
                        connection.disconnect();
                    }
                    try {
                        if(reader != null){
                            reader.close();
                        }
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }

            return null;
        }

        /**
         * On success the fetched list becomes mNavItems and the adapter's data; until then the
         * drawer shows no rows.
         */
        @Override
        protected void onPostExecute(ArrayList<NavItem> result){
            super.onPostExecute(result);

            // the download failed
            if(result == null){
                return;
            }

            // The adapter is given this same list object, so drawer positions and mNavItems
            // indices match.
            mNavItems = result;

            mDrawerPane = findViewById(R.id.drawerPane);
            mDrawerList = findViewById(R.id.navList);
            // The application context is used only to get the layout inflater for the rows.
            DrawerListAdapter adapter = new DrawerListAdapter(getApplicationContext(), mNavItems);
            mDrawerList.setAdapter(adapter);

            mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                    selectItemFromDrawer(position);

                }
            });


        }
    }

    /**
     * Sends the tracking request: connect and getInputStream issue the GET and wait for the
     * response, and the body is never read. It always returns null, and errors are only printed.
     */
    public class JSONTaskTrack extends AsyncTask<String,String, String> {

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try{

                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                InputStream stream = connection.getInputStream();

                reader = new BufferedReader(new InputStreamReader(stream));

            } catch (MalformedURLException e){
                e.printStackTrace();
            } catch (IOException e){
                e.printStackTrace();
            } finally {
                if(connection != null){
                    connection.disconnect();
                }
                try {
                    if(reader != null){
                        reader.close();
                    }
                } catch (IOException e){
                    e.printStackTrace();
                }
            }

            return null;
        }

    }

    /**
     * A handler with this View-only signature can be named in a layout's onClick attribute. Each
     * of these passes a fixed title, type and url to the three-string onActivityResult. Here the
     * external type with a title other than Sermon Notes sends the given absolute url to
     * WebViewExternalActivity.
     */
    public void onGiveClick(View v){

        onActivityResult("GIVE","webviewcontentpageexternal","https://www.church.example/contentpages.aspx?hide=1&p=0e71cd38-6cc9-4dd2-a1eb-56f6f3080409");

    }

    public void onReadClick(View v){

        // webviewlinkurl routes to WebViewActivity with both the title and the url.
        onActivityResult("READ","webviewlinkurl","https://www.church.example/blog.aspx?blogguid=4c0eda4f-f0c8-4061-a8dd-03dd80cedd12&hide=1");

    }

    public void onWatchClick(View v){

        // Takes the same route as READ, with a different page.
        onActivityResult("WATCH","webviewlinkurl","https://www.church.example/messagearchive.aspx?hide=1");

    }

    public void onEventsClick(View v){

        // calendar routes to CalendarListActivity with only the title, so the empty url is never
        // read.
        onActivityResult("EVENTS","calendar","");

    }

}
