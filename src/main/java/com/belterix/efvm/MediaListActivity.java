package com.belterix.efvm;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity representing the episodes of one message series (extra MESSAGE_GUID, read by
 * {@link MediaListFragment}). Touching an episode leads to a {@link MediaDetailActivity}.
 */
public class MediaListActivity extends AppCompatActivity implements MediaListFragment.Callbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_list);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (findViewById(R.id.media_detail_container) != null) {
            // The detail container view will be present only in the large-screen layouts: list
            // items then get the 'activated' state when touched.
            ((MediaListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.media_list))
                    .setActivateOnItemClick(true);
        }
    }

    /**
     * Callback method from {@link MediaListFragment.Callbacks}: opens the episode's detail.
     */
    @Override
    public void onItemSelected(String json, String messagetitle, String description, String author, String image, String audiourl, String videourl, String date) {
        Intent detailIntent = new Intent(this, MediaDetailActivity.class);
        detailIntent.putExtra("ARG_TITLE", messagetitle);
        detailIntent.putExtra("ARG_DESCRIPTION", description);
        detailIntent.putExtra("ARG_AUTHOR", author);
        detailIntent.putExtra("ARG_IMAGE", image);
        detailIntent.putExtra("ARG_AUDIOURL", audiourl);
        detailIntent.putExtra("ARG_VIDEOURL", videourl);
        detailIntent.putExtra("ARG_DATE", date);
        startActivity(detailIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Respond to the action bar's Up/Home button
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
