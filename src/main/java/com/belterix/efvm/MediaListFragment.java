/*
 * Fetches a message's episodes as JSON and lists them by title and date, passing the chosen
 * episode's fields to the hosting activity. onCreate builds the request URL from the base-URL
 * resource and the MESSAGE_GUID intent extra, then starts ProgressTask. ProgressTask shows a
 * progress dialog, downloads and parses the response off the UI thread into jsonlist, and on
 * completion binds jsonlist to the list through a SimpleAdapter. jsonlist is the shared state:
 * each row map is keyed by the same constants used for parsing, and onListItemClick reads the
 * clicked row's map by list position. The host activity must implement Callbacks; after onDetach,
 * clicks go to the no-op sDummyCallbacks.
 */
package com.belterix.efvm;

import android.app.Activity;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list fragment representing a list of MediaMessages. List items can be
 * given an 'activated' state upon selection.
 * <p>
 * Activities containing this fragment MUST implement the {@link Callbacks}
 * interface.
 */
public class MediaListFragment extends ListFragment {

    private Context context;

    ListView lv;

    /**
     * The serialization (saved instance state) Bundle key representing the
     * activated item position.
     */
    private static final String STATE_ACTIVATED_POSITION = "activated_position";

    /**
     * Path and query of the episode feed; onCreate prefixes the base URL and appends the message
     * GUID, so afterwards this field holds the full request URL.
     */
    String url = "/rss/json/messageepisodesnew.aspx?messageguid=";
    /**
     * Keys shared by the JSON fields and the row maps; VTITLE and VDATE also pick the two values
     * each list row shows.
     */
    private static final String VTITLE = "title";
    private static final String VID = "id";
    private static final String VDESCRIPTION = "description";
    private static final String VMESSAGETITLE = "messagetitle";
    private static final String VAUTHOR = "author";
    private static final String VTAGS = "tags";
    private static final String VIMAGE = "image";
    private static final String VEPISODEGUID = "episodeguid";
    private static final String VVIDEOGUID = "videoguid";
    private static final String VVIDEOURL = "videourl";
    private static final String VVIDEOURLIPHONE = "videourliphone";
    private static final String VVIDEOTITLE = "videotitle";
    private static final String VAUDIOGUID = "audioguid";
    private static final String VAUDIOURL = "audiourl";
    private static final String VMP3FILENAME = "mp3filename";
    private static final String VALLOWMP3DOWNLOAD = "allowmp3download";
    private static final String VFILEGUID = "fileguid";
    private static final String VFILEURL = "fileurl";
    private static final String VFILENAME = "filename";
    private static final String VFILETITLE = "filetitle";
    private static final String VBUYURL = "buyurl";
    private static final String VDATE = "date";
    private static final String VCREATEDDATE = "createddate";
    String theguid = "";
    /**
     * Filled by ProgressTask on its worker thread, one map per episode in feed order; the list
     * sees it once onPostExecute sets the adapter.
     */
    ArrayList<HashMap<String,String>> jsonlist = new ArrayList<HashMap<String,String>>();
    /**
     * Kept so onDestroy can cancel the load and close its dialog.
     */
    private ProgressTask task;

    /**
     * The fragment's current callback object, which is notified of list item
     * clicks.
     */
    private Callbacks mCallbacks = sDummyCallbacks;

    /**
     * The current activated item position.
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;
    /**
     * A callback interface that all activities containing this fragment must
     * implement. This mechanism allows activities to be notified of item
     * selections.
     */
    public interface Callbacks {
        /**
         * Receives the clicked row's whole values text (built in onListItemClick) followed by
         * seven single fields of that row.
         */
        void onItemSelected(String json,String messagetitle,String description,String author,String image
                ,String audiourl,String videourl,String date);
    }

    /**
     * A dummy implementation of the {@link Callbacks} interface that does
     * nothing. Used only when this fragment is not attached to an activity.
     */
    private static Callbacks sDummyCallbacks = new Callbacks() {
        @Override
        public void onItemSelected(String json,String messagetitle,String description,String author,String image
				,String audiourl,String videourl,String date) {
        }
    };
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MediaListFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the GUID from the hosting activity's intent, not from fragment arguments; a Bundle
        // without MESSAGE_GUID returns null, which the concatenation below writes as the text
        // null.
        Bundle theextras = getActivity().getIntent().getExtras();
        String gotguid = "";
        if(theextras!= null){
            gotguid = theextras.getString("MESSAGE_GUID");
        }   else{
            gotguid = "";
        }
        // For GUID g this gives baseUrl + "/rss/json/messageepisodesnew.aspx?messageguid=" + g;
        // the field itself is overwritten, so this must run once per instance.
        url = getResources().getString(R.string.baseUrl) + url + gotguid;

        Log.d("MyActivity","url = " + url);

        // Created here because its constructor needs getActivity() for the dialog, which is set
        // once attached; loading therefore starts before the view exists.
        task = new ProgressTask(MediaListFragment.this);
        task.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recreated fragment loads again: cancelled, this task skips onPostExecute, and its
        // dialog closes with its activity.
        task.cancel(false);
        task.dialog.dismiss();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restore the previously serialized activated item position.
        if (savedInstanceState != null
                && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
            // Done here rather than in onCreate because setActivatedPosition calls getListView,
            // which needs the view.
            setActivatedPosition(savedInstanceState
                    .getInt(STATE_ACTIVATED_POSITION));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof Callbacks)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        mCallbacks = (Callbacks) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        mCallbacks = sDummyCallbacks;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        // HashMap values have no fixed order, so this text lists the fields in hash order, not
        // feed order, in the collection form "[v1, v2, ...]".
        String mychoice = jsonlist.get(position).values().toString();
        // Within a double-quoted run, replaces the first comma after the opening quote with '|':
        // "a, b" becomes "a| b", and "a,b,c" becomes "a|b,c" because the first group cannot cross
        // a comma; possessive quantifiers stop backtracking.
        String removedquotes = mychoice.replaceAll("(\"[^\",]++),([^\"]++\")", "$1|$2");
        Log.i("MyActivity","original = " + jsonlist.get(position).get("description").toString());
        Log.i("MyActivity","result = " + removedquotes);
        // Notify the active callbacks interface (the activity, if the
        // fragment is attached to one) that an item has been selected.
        mCallbacks.onItemSelected(removedquotes,jsonlist.get(position).get("messagetitle").toString(),jsonlist.get(position).get("description").toString(),jsonlist.get(position).get("author").toString()
                ,jsonlist.get(position).get("image").toString(),jsonlist.get(position).get("audiourl").toString(),jsonlist.get(position).get("videourl").toString()
                ,jsonlist.get(position).get("date").toString());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is stored for INVALID_POSITION, so onViewCreated's containsKey check skips the
        // restore.
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
        }
    }

    /**
     * Turns on activate-on-click mode. When this mode is on, list items will be
     * given the 'activated' state when touched.
     */
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        // When setting CHOICE_MODE_SINGLE, ListView will automatically
        // give items the 'activated' state when touched.
        getListView().setChoiceMode(
                activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
                        : ListView.CHOICE_MODE_NONE);
    }

    /**
     * Passing INVALID_POSITION unchecks the previously recorded row instead of checking one; the
     * new position is recorded in both cases.
     */
    private void setActivatedPosition(int position) {
        if (position == ListView.INVALID_POSITION) {
            getListView().setItemChecked(mActivatedPosition, false);
        } else {
            getListView().setItemChecked(position, true);
        }

        mActivatedPosition = position;
    }



    /**
     * Inner class, so it reads this fragment's url, fills its jsonlist and calls its
     * setListAdapter; onPostExecute never looks at the Boolean result.
     */
    @SuppressWarnings("deprecation")
    private class ProgressTask extends AsyncTask<String, Void, Boolean> {

        private ListActivity activity;
        private Context context;

        private ProgressDialog dialog;

        /**
         * Takes the activity from the fragment at construction, so the fragment must already be
         * attached; the dialog is shown later, in onPreExecute on the UI thread.
         */
        public ProgressTask(ListFragment fragment) {
            this.context = fragment.getActivity();
            dialog = new ProgressDialog(context);
        }

        protected void onPreExecute() {
            this.dialog.setMessage("Loading Messages");
            this.dialog.show();
        }

        /**
         * Runs on the UI thread after doInBackground unless the task was cancelled; maps each
         * row's title and date to the title and createddate views of the medialv layout.
         */
        protected void onPostExecute(final Boolean success) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }

            SimpleAdapter adapter = new SimpleAdapter(context,jsonlist,R.layout.medialv,new String[] {VTITLE,VDATE}
                    ,new int[] {R.id.title,R.id.createddate});
            setListAdapter(adapter);

            lv = getListView();
        }

        @Override
        protected Boolean doInBackground(final String... args) {
            HttpHandler sh = new HttpHandler();
            // Blocking request on the worker thread; a null result is treated as failure.
            String json = sh.makeServiceCall(url);

            // if we cant get the info the first time, try again
            if(json == null) {
                // A single retry; a second null skips parsing and leaves jsonlist empty.
                json = sh.makeServiceCall(url);
            }
            Log.d("json","json = " + json);

            if(json != null){
                try{
                    // Expects an object whose data array holds one object per episode.
                    JSONObject jsonObj = new JSONObject(json);
                    JSONArray messages = jsonObj.getJSONArray("data");

                    for(int i=0;i<messages.length();i++){
                        JSONObject object = messages.getJSONObject(i);
                        // getString throws JSONException for a missing key, so an item lacking any
                        // field ends the loop, while items added before it stay in jsonlist.
                        String id = object.getString(VID);
                        String title = object.getString(VTITLE);
                        String description = object.getString(VDESCRIPTION);
                        String author = object.getString(VAUTHOR);
                        String tags = object.getString(VTAGS);
                        String image = object.getString(VIMAGE);
                        String episodeguid = object.getString(VEPISODEGUID);
                        String videoguid = object.getString(VVIDEOGUID);
                        String videourl = object.getString(VVIDEOURL);
                        String videourliphone = object.getString(VVIDEOURLIPHONE);
                        String videotitle = object.getString(VVIDEOTITLE);
                        String audioguid = object.getString(VAUDIOGUID);
                        String audiourl = object.getString(VAUDIOURL);
                        String mp3filename = object.getString(VMP3FILENAME);
                        String allowmp3download = object.getString(VALLOWMP3DOWNLOAD);
                        String fileguid = object.getString(VFILEGUID);
                        String fileurl = object.getString(VFILEURL);
                        String filename = object.getString(VFILENAME);
                        String filetitle = object.getString(VFILETITLE);
                        String buyurl = object.getString(VBUYURL);
                        String date = object.getString(VDATE);
                        String createddate = object.getString(VCREATEDDATE);
                        String messagetitle = object.getString(VMESSAGETITLE);

                        // Every map gets all these keys, which is what lets onListItemClick read
                        // its seven fields without checks.
                        HashMap<String,String> Lmap = new HashMap<String,String>();
                        Lmap.put(VID,id);
                        Lmap.put(VTITLE,title);
                        Lmap.put(VDESCRIPTION,description);
                        Lmap.put(VAUTHOR,author);
                        Lmap.put(VTAGS,tags);
                        Lmap.put(VIMAGE,image);
                        Lmap.put(VEPISODEGUID,episodeguid);
                        Lmap.put(VVIDEOGUID,videoguid);
                        Lmap.put(VVIDEOURL,videourl);
                        Lmap.put(VVIDEOURLIPHONE,videourliphone);
                        Lmap.put(VVIDEOTITLE,videotitle);
                        Lmap.put(VAUDIOGUID,audioguid);
                        Lmap.put(VAUDIOURL,audiourl);
                        Lmap.put(VMP3FILENAME,mp3filename);
                        Lmap.put(VALLOWMP3DOWNLOAD,allowmp3download);
                        Lmap.put(VFILEGUID,fileguid);
                        Lmap.put(VFILEURL,fileurl);
                        Lmap.put(VFILENAME,filename);
                        Lmap.put(VFILETITLE,filetitle);
                        Lmap.put(VBUYURL,buyurl);
                        Lmap.put(VDATE,date);
                        Lmap.put(VCREATEDDATE,createddate);
                        Lmap.put(VMESSAGETITLE,messagetitle);

                        jsonlist.add(Lmap);
                    }
                }catch(final JSONException e){
                    // Only logged; the task still completes and onPostExecute shows whatever rows
                    // were parsed.
                    Log.d("MyActivity","JSONexception raised " + e);
                }
            }

            return null;
        }
    }
}
