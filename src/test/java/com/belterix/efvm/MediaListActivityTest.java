/*
 * Tests the episode list and detail screens under Robolectric with content from Site.
 * MediaListActivity is opened with a series guid and shows a progress dialog while its
 * ListFragment loads. The tests wait for the fragment's adapter, then check that only that series'
 * episodes appear and what the detail intent carries. A rotation test holds background tasks so
 * loading finishes only after recreate. MediaDetailActivity is built from extras alone, and its
 * two buttons start the audio and video players.
 */
package com.belterix.efvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaListActivityTest {

    @Before
    public void setUp() throws Exception {
        Site.start();
    }

    @Test
    public void listsOnlyTheSeriesEpisodesAndATapOpensTheDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class);
        // The guid s-faith picks the series; only its two episodes are listed.
        intent.putExtra("MESSAGE_GUID", "s-faith");
        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class, intent).setup().get();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading Messages", shadowOf(dialog).getMessage().toString());

        ListFragment list = (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.media_list);
        Site.idleUntil(() -> list.getListAdapter() != null);
        // The dialog closes once the fragment's adapter is set.
        assertFalse(dialog.isShowing());
        ListView lv = list.getListView();
        assertEquals(2, lv.getAdapter().getCount());
        TextView title = lv.getAdapter().getView(1, null, lv).findViewById(R.id.title);
        // getView builds a new row on each call, so row 1 is built once per text view read.
        TextView date = lv.getAdapter().getView(1, null, lv).findViewById(R.id.createddate);
        assertEquals("Faith In Action", title.getText().toString());
        // The created date is shown in long form.
        assertEquals("March 8, 2026", date.getText().toString());

        shadowOf(lv).performItemClick(1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail title is the row title with " (message)" appended, so "Faith In Action"
        // becomes "Faith In Action (message)".
        assertEquals("Faith In Action (message)", detail.getStringExtra("ARG_TITLE"));
        assertEquals("https://mediahost.example/audio/e2.mp3", detail.getStringExtra("ARG_AUDIOURL"));
    }

    @Test
    public void rotatingWhileTheEpisodesLoadClosesTheOldDialogAndListsThemAgain() throws Exception {
        // Tasks are held so the episodes are still loading when the activity is recreated.
        PausedExecutorService background = Site.holdTasks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class);
        intent.putExtra("MESSAGE_GUID", "s-faith");
        ActivityController<MediaListActivity> controller = Robolectric.buildActivity(MediaListActivity.class, intent).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        controller.recreate();
        // The first instance's dialog must be gone right after recreate, before any loading has
        // run.
        assertFalse(loading.isShowing());
        background.runAll();
        // The fragment is looked up on the new instance, since the first was destroyed.
        ListFragment list = (ListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.media_list);
        Site.idleUntil(() -> list.getListAdapter() != null);
        assertEquals(2, list.getListAdapter().getCount());
    }

    @Test
    public void detailShowsTheEpisodeAndItsButtonsOpenThePlayers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaDetailActivity.class);
        intent.putExtra("ARG_TITLE", "Hope Anchored (message)");
        intent.putExtra("ARG_AUTHOR", "Pastor Mark Diaz");
        intent.putExtra("ARG_DATE", "February 2, 2026");
        intent.putExtra("ARG_DESCRIPTION", "An anchor for the soul");
        // A relative path; the Listen intent sends it joined to Site.BASE.
        intent.putExtra("ARG_IMAGE", "/images/series2.png");
        intent.putExtra("ARG_AUDIOURL", "https://mediahost.example/audio/e3.mp3");
        intent.putExtra("ARG_VIDEOURL", "https://mediahost.example/video/e3.mp4");
        MediaDetailActivity activity = Robolectric.buildActivity(MediaDetailActivity.class, intent).setup().get();

        assertEquals("Hope Anchored (message)", ((TextView) activity.findViewById(R.id.aTitle)).getText().toString());
        assertEquals("Pastor Mark Diaz", ((TextView) activity.findViewById(R.id.aAuthor)).getText().toString());
        assertEquals("February 2, 2026", ((TextView) activity.findViewById(R.id.aDate)).getText().toString());
        assertEquals("An anchor for the soul", ((TextView) activity.findViewById(R.id.aDescription)).getText().toString());
        final ImageView art = activity.findViewById(R.id.image_view);
        // The wait ends once the art has replaced the placeholder drawable.
        Site.idleUntil(() -> art.getDrawable() != null
                && shadowOf(art.getDrawable()).getCreatedFromResId() != R.drawable.seriesplaceholder);

        activity.findViewById(R.id.buttonListen).performClick();
        Intent listen = shadowOf(activity).getNextStartedActivity();
        assertEquals(Mp3Activity.class.getName(), listen.getComponent().getClassName());
        assertEquals("https://mediahost.example/audio/e3.mp3", listen.getStringExtra("MP3URL"));
        assertEquals("Hope Anchored (message)", listen.getStringExtra("THETITLE"));
        // IMAGEURL is ARG_IMAGE with Site.BASE in front: "/images/series2.png" becomes Site.BASE +
        // "/images/series2.png".
        assertEquals(Site.BASE + "/images/series2.png", listen.getStringExtra("IMAGEURL"));

        activity.findViewById(R.id.buttonWatch).performClick();
        Intent watch = shadowOf(activity).getNextStartedActivity();
        assertEquals(Mp4Activity.class.getName(), watch.getComponent().getClassName());
        assertEquals("https://mediahost.example/video/e3.mp4", watch.getStringExtra("MP4URL"));
        // For the video player only the presence of THETITLE is checked, not its text.
        assertNotNull(watch.getStringExtra("THETITLE"));
    }
}
