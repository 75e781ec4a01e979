/*
 * Exercises the calendar screens under Robolectric against the content that Site serves, which
 * setUp starts before each test. The list activity is read through its ListFragment, whose adapter
 * is set asynchronously, so listOf waits for it before rows are read. startDetail builds the
 * detail activity from intent extras alone. addToCalendar taps its tab and returns the intent it
 * started, whose begin and end times come from the date and time strings. CalendarActivity, the
 * plain list, is checked for its progress dialog, a rotation during loading, a feed that isn't
 * JSON and its menu.
 */
package com.belterix.efvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.ContentStandIn;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * The hide parameter is formatted in: the first load of the page uses 2 and a reload from the
     * menu uses 1.
     */
    private static final String DETAILS = Site.BASE + "/eventcalendardetails.aspx?hide=%d&subheadertext=Details&vieweventguid=ev-worship";

    @Before
    public void setUp() throws Exception {
        Site.start();
    }

    private static CalendarListActivity startList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarListActivity.class);
        intent.putExtra("theTitle", "Church Events");
        return Robolectric.buildActivity(CalendarListActivity.class, intent).setup().get();
    }

    private static ListView listOf(CalendarListActivity activity) throws Exception {
        ListFragment list = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar_list);
        // The adapter is set only once the feed has loaded, so reading the list view earlier would
        // see no rows.
        Site.idleUntil(() -> list.getListAdapter() != null);
        return list.getListView();
    }

    private static CalendarDetailActivity startDetail(String starttime, String endtime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarDetailActivity.class);
        // These are the same keys the list puts on the intent it starts for an event, as the list
        // test below checks.
        intent.putExtra("ARG_ITEM_ID", "1");
        intent.putExtra("ARG_TITLE", "Worship Night");
        intent.putExtra("ARG_DESCRIPTION", "An evening of songs and prayer.");
        intent.putExtra("ARG_STARTDATE", "Friday, March 6, 2026");
        intent.putExtra("ARG_STARTDAY", "6");
        intent.putExtra("ARG_STARTDATEMONTH", "Mar");
        intent.putExtra("ARG_STARTTIME", starttime);
        // ARG_ENDDATE carries the end time, not a date, matching the "9:00 PM" the list sends.
        intent.putExtra("ARG_ENDDATE", endtime);
        intent.putExtra("ARG_EVENTGUID", "ev-worship");
        return Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
    }

    /**
     * Calendar.getInstance uses the default time zone, so the hour and minute checks read the
     * millis in that zone.
     */
    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static Intent addToCalendar(Activity activity) {
        activity.findViewById(R.id.addtocalendarTab).performClick();
        // getNextStartedActivity consumes the intent, so each call returns the next started one,
        // or null if the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsTheEventsTracksItsTitleAndATapOpensTheEvent() throws Exception {
        CalendarListActivity activity = startList();
        assertEquals("Church Events", activity.getTitle().toString());
        ListView lv = listOf(activity);
        // Three events are served; position 2 is the third and holds "Easter Service".
        assertEquals(3, lv.getAdapter().getCount());
        TextView title = lv.getAdapter().getView(2, null, lv).findViewById(R.id.title);
        assertEquals("Easter Service", title.getText().toString());
        // Opening the list also requests a tracking URL that carries the screen title,
        // form-encoded as Church+Events.
        Site.idleUntil(() -> ContentStandIn.hits().contains("a=6a1d2b3c-4e5f-4a7b-8c9d-0e1f2a3b4c5d&p=Church+Events&pl=android&d=none"));

        // Tapping row 0 starts the detail screen with that event's fields copied into the extras
        // checked below.
        shadowOf(lv).performItemClick(0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ev-worship", detail.getStringExtra("ARG_EVENTGUID"));
        assertEquals("7:30 PM", detail.getStringExtra("ARG_STARTTIME"));
        assertEquals("9:00 PM", detail.getStringExtra("ARG_ENDDATE"));
        assertEquals("6", detail.getStringExtra("ARG_STARTDAY"));
        assertEquals("Mar", detail.getStringExtra("ARG_STARTDATEMONTH"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void largeScreensRunTheListTwoPane() throws Exception {
        CalendarListActivity activity = startList();
        assertNotNull(activity.findViewById(R.id.calendar_detail_container));
        assertEquals(ListView.CHOICE_MODE_SINGLE, listOf(activity).getChoiceMode());
    }

    @Test
    public void detailLoadsTheEventReloadsAddsToCalendarAndShares() throws Exception {
        CalendarDetailActivity activity = startDetail("7:30 PM", "9:00 PM");
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(String.format(DETAILS, 2), shadowOf(webView).getLastLoadedUrl());
        shadowOf(activity).clickMenuItem(R.id.reload_webview);
        assertEquals(String.format(DETAILS, 1), shadowOf(webView).getLastLoadedUrl());

        Intent add = addToCalendar(activity);
        assertEquals(Intent.ACTION_EDIT, add.getAction());
        assertEquals("vnd.android.cursor.item/event", add.getType());
        assertEquals("Worship Night", add.getStringExtra("title"));
        assertEquals("An evening of songs and prayer.", add.getStringExtra("description"));
        assertEquals("EFVM Church", add.getStringExtra("eventLocation"));
        // Begin is built from "Friday, March 6, 2026" and "7:30 PM": the PM time adds 12 to 7,
        // giving 19:30 on 6 March 2026.
        Calendar begin = at(add.getLongExtra("beginTime", 0));
        assertEquals(2026, begin.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, begin.get(Calendar.MONTH));
        assertEquals(6, begin.get(Calendar.DAY_OF_MONTH));
        assertEquals(19, begin.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, begin.get(Calendar.MINUTE));
        // The end "9:00 PM" becomes hour 21 on the same day.
        assertEquals(21, at(add.getLongExtra("endTime", 0)).get(Calendar.HOUR_OF_DAY));

        activity.findViewById(R.id.shareTab).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels wrapped in a chooser, inside EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Worship Night. Friday, March 6, 2026 7:30 PM."));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image URI must resolve through the content resolver and yield at least one byte.
        assertTrue(activity.getContentResolver().openInputStream(image).read() >= 0);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addToCalendarReadsTwelveOClockAndLeavesAnUnreadableDateInert() {
        // Twelve o'clock is the case that breaks the add-12 rule: "12:15 AM" gives hour 0, and
        // "12:45 PM" stays hour 12 with minute 45.
        Intent add = addToCalendar(startDetail("12:15 AM", "12:45 PM"));
        assertEquals(0, at(add.getLongExtra("beginTime", 0)).get(Calendar.HOUR_OF_DAY));
        assertEquals(12, at(add.getLongExtra("endTime", 0)).get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at(add.getLongExtra("endTime", 0)).get(Calendar.MINUTE));

        // "TBA" cannot be read as a time, so the tap starts no activity and addToCalendar returns
        // null.
        assertNull(addToCalendar(startDetail("TBA", "9:00 PM")));
    }

    @Test
    public void plainListShowsTheEventsAndItsMenuGoesHome() throws Exception {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // The dialog is already up when setup returns, before the download has finished.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Downloading Calendar", shadowOf(dialog).getMessage().toString());
        Site.idleUntil(() -> activity.getListAdapter() != null);
        // The dialog is dismissed once the adapter has been set.
        assertFalse(dialog.isShowing());
        ListView lv = activity.getListView();
        assertEquals(3, lv.getAdapter().getCount());
        // Row 1's start-day field shows "14".
        TextView day = lv.getAdapter().getView(1, null, lv).findViewById(R.id.startdateday);
        assertEquals("14", day.getText().toString());

        // RoboMenu gives onCreateOptionsMenu a menu to fill; its first item leads back to
        // MainActivity.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plainListRotatedWhileLoadingClosesTheOldDialogAndListsTheEventsAgain() throws Exception {
        // Holding background tasks keeps the download pending while the activity is recreated.
        PausedExecutorService background = Site.holdTasks();
        ActivityController<CalendarActivity> controller = Robolectric.buildActivity(CalendarActivity.class).setup();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // recreate destroys the first instance; its dialog must be dismissed, and after runAll the
        // result must reach the new instance.
        controller.recreate();
        assertFalse(dialog.isShowing());
        background.runAll();
        Site.idleUntil(() -> controller.get().getListAdapter() != null);
        assertEquals(3, controller.get().getListAdapter().getCount());
    }

    @Test
    public void plainListToastsAFeedThatIsNotJson() throws Exception {
        File dir = Files.createTempDirectory("site").toFile();
        // The file takes the feed's name so that Site serves HTML where JSON is expected.
        Files.write(new File(dir, "eventsnohtmlwithguidnew.json").toPath(), "<html>maintenance</html>".getBytes());
        Site.serve(dir);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        Site.idleUntil(() -> activity.getListAdapter() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Json parsing error"));
        // After the parse failure a toast is shown, and the adapter is still set but holds no
        // rows.
        assertEquals(0, activity.getListAdapter().getCount());
    }
}
