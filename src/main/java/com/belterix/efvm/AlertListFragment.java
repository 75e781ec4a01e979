package com.belterix.efvm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.ListFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list fragment representing the site's alerts, {"data":[{title,date,description}]}.
 * Activities containing this fragment MUST implement the {@link Callbacks} interface.
 */
public class AlertListFragment extends ListFragment {

    // URL to get the alerts JSON
    private static String url = "/rss/json/alerts.aspx?appguid=";

    ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();

    /**
     * A callback interface that all activities containing this fragment must implement.
     */
    public interface Callbacks {
        void onItemSelected(String title, String date, String description);
    }

    /**
     * The fragment's current callback object, which is notified of list item clicks.
     */
    private Callbacks mCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new JSONTask(getActivity()).execute(getResources().getString(R.string.baseUrl) + url + getResources().getString(R.string.appGuid));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Activities containing this fragment must implement its callbacks.
        if (!(context instanceof Callbacks)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }
        mCallbacks = (Callbacks) context;
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);

        HashMap<String, String> alert = jsonlist.get(position);
        mCallbacks.onItemSelected(alert.get("title"), alert.get("date"), alert.get("description"));
    }

    /**
     * Turns on activate-on-click mode. When this mode is on, list items will be
     * given the 'activated' state when touched.
     */
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        getListView().setChoiceMode(
                activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
                        : ListView.CHOICE_MODE_NONE);
    }

    private class JSONTask extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

        private Context context;

        public JSONTask(Context context) {
            this.context = context;
        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
            return new HttpHandler().getDataList(params[0]);
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
            // an unreachable site leaves the list empty
            if (result == null) {
                return;
            }
            jsonlist = result;
            setListAdapter(new SimpleAdapter(context, jsonlist, R.layout.alertlv,
                    new String[]{"title", "date"}, new int[]{R.id.title, R.id.createddate}));
        }
    }
}
