package com.belterix.efvm;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity representing the site's alerts (extra theTitle). Touching an alert leads to an
 * {@link AlertDetailActivity}.
 */
public class AlertListActivity extends AppCompatActivity implements AlertListFragment.Callbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            setTitle(extras.getString("theTitle"));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_alert_list);

        if (findViewById(R.id.alert_detail_container) != null) {
            // The detail container view will be present only in the large-screen layouts: list
            // items then get the 'activated' state when touched.
            ((AlertListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.alert_list))
                    .setActivateOnItemClick(true);
        }
    }

    /**
     * Callback method from {@link AlertListFragment.Callbacks}: shows the alert.
     */
    @Override
    public void onItemSelected(String title, String date, String description) {
        Intent detailIntent = new Intent(this, AlertDetailActivity.class);
        detailIntent.putExtra("ARG_TITLE", title);
        detailIntent.putExtra("ARG_DATE", date);
        detailIntent.putExtra("ARG_DESCRIPTION", description);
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
