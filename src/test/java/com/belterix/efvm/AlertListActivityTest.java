/*
 * Robolectric tests of the alert screens. The first starts AlertListActivity with a title extra,
 * waits until its list fragment has an adapter, checks both rows, then clicks the first row and
 * builds an AlertDetailActivity from the recorded intent to check the detail text. The second
 * calls ContentStandIn.stop() first and expects no adapter.
 */
package com.belterix.efvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.ContentStandIn;

@RunWith(RobolectricTestRunner.class)
public class AlertListActivityTest {

    /**
     * setup() drives the activity through create and resume, so the list fragment's onCreate has
     * already started its JSONTask when this returns.
     */
    private static AlertListActivity startAlerts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlertListActivity.class);
        intent.putExtra("theTitle", "Alerts");
        return Robolectric.buildActivity(AlertListActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsTheAlertsAndATapShowsOne() throws Exception {
        Site.start();
        AlertListActivity activity = startAlerts();
        assertEquals("Alerts", activity.getTitle().toString());
        ListFragment list = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.alert_list);
        // The download runs in an AsyncTask, so the adapter is null until onPostExecute sets it;
        // reading the list before then would fail.
        Site.idleUntil(() -> list.getListAdapter() != null);
        ListView lv = list.getListView();
        assertEquals(2, lv.getAdapter().getCount());
        String[][] rows = {{"Snow Closing", "February 10, 2026"}, {"New Service Time", "January 4, 2026"}};
        for (int i = 0; i < rows.length; i++) {
            // A null convertView makes SimpleAdapter inflate a fresh alertlv row bound from the
            // "title" and "date" keys.
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.createddate)).getText().toString());
        }

        // The click goes through onListItemClick to onItemSelected, whose startActivity
        // Robolectric records instead of launching, so the test builds the detail screen from that
        // intent itself.
        shadowOf(lv).performItemClick(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AlertDetailActivity detail = Robolectric.buildActivity(AlertDetailActivity.class, intent).setup().get();
        assertEquals("Snow Closing", text(detail, R.id.aTitle));
        assertEquals("February 10, 2026", text(detail, R.id.aDate));
        assertEquals("All services are cancelled today because of snow.", text(detail, R.id.aDescription));
    }

    @Test
    public void unreachableSiteLeavesTheListEmpty() throws Exception {
        ContentStandIn.stop();
        AlertListActivity activity = startAlerts();
        ListFragment list = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.alert_list);
        // Waits for the task to finish rather than for an adapter: getDataList gives null for a
        // failed request, and onPostExecute then returns before setting one.
        Site.idleUntilTasksDone();
        assertNull(list.getListAdapter());
    }
}
