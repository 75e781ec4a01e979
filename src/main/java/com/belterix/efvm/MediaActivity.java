package com.belterix.efvm;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The media archive: a grid of the ministry's message series with their art. Touching one opens
 * its episodes in a {@link MediaListActivity}.
 */
public class MediaActivity extends AppCompatActivity {

    // URL to get the message series JSON
    private static String url = "/rss/json/messageseriesnew.aspx?ministryguid=";

    GridView grid;

    /**
     * True while the grid scrolls by fling; the adapter then shows the spinner instead of loading
     * art.
     */
    private boolean lvBusy = false;

    ArrayList<Product> products = new ArrayList<Product>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setTitle(extras.getString("theTitle"));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        grid = findViewById(R.id.grid_products);
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                lvBusy = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING;
                // Back at rest, redraw the cells so their art loads.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    grid.invalidateViews();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), MediaListActivity.class);
                intent.putExtra("MESSAGE_GUID", products.get(position).id);
                startActivity(intent);
            }
        });

        new JSONTask().execute(getResources().getString(R.string.baseUrl) + url + getResources().getString(R.string.ministryGuid));
    }

    public boolean isLvBusy() {
        return lvBusy;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Reads the series feed, {"data":[{messageguid,title,image}]}, into Products; the art path is
     * taken under baseUrl. A failed download or parse leaves the grid empty.
     */
    public class JSONTask extends AsyncTask<String, String, ArrayList<Product>> {

        @Override
        protected ArrayList<Product> doInBackground(String... params) {
            ArrayList<HashMap<String, String>> series = new HttpHandler().getDataList(params[0]);
            if (series == null) {
                return null;
            }
            ArrayList<Product> list = new ArrayList<Product>();
            for (HashMap<String, String> item : series) {
                Product product = new Product(item.get("title"), getResources().getString(R.string.baseUrl) + item.get("image"));
                product.id = item.get("messageguid");
                list.add(product);
            }
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<Product> result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            products = result;
            grid.setAdapter(new ProductListAdapterWithCache(MediaActivity.this, products));
        }
    }
}
