/*
 * Drives the two media screens under Robolectric and checks what each does with the extras it is
 * started with. The MP3 test serves the sample site and registers a 60 s stream with the shadow
 * media player. It captures the player the activity creates, then clicks play, pause, stop and
 * replay, checking the player's state and position after each. The MP4 test checks that the video
 * URL is loaded into the web view, how the page's WebViewClient rewrites links and hands PDFs out,
 * and that the options menu opens the external web page screen.
 */
package com.belterix.efvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static final String AUDIO = "https://mediahost.example/audio/e1.mp3";
    private static final String VIDEO = "https://mediahost.example/video/e1.mp4";

    @Test
    public void mp3PlaysPausesStopsAndReplaysTheEpisode() throws Exception {
        // Serves the sample folder on Site.BASE's port and registers Picasso's provider before the
        // activity exists, so the IMAGEURL given below can resolve.
        Site.start();
        // the device's player: it knows a 60 s stream at the episode's URL
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(60000, 0));
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // A one-slot array lets the lambda hand back the shadow of the player the activity creates
        // during setup, and every later check reads that shadow.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mp3Activity.class);
        intent.putExtra("MP3URL", AUDIO);
        intent.putExtra("THETITLE", "Faith That Moves");
        intent.putExtra("IMAGEURL", Site.BASE + "/images/series1.png");
        ActivityController<Mp3Activity> controller = Robolectric.buildActivity(Mp3Activity.class, intent).setup();
        Mp3Activity activity = controller.get();
        assertEquals("Faith That Moves", ((TextView) activity.findViewById(R.id.aTitle)).getText().toString());
        // The player is expected to be created during setup with the MP3URL extra as its data
        // source, before any click.
        assertEquals(DataSource.toDataSource(AUDIO), player[0].getDataSource());

        activity.findViewById(R.id.play).performClick();
        // Starting may wait on preparation posted to the main looper, so the looper is run until
        // the state is STARTED instead of asserting at once.
        Site.idleUntil(() -> player[0].getState() == State.STARTED);
        activity.findViewById(R.id.pause).performClick();
        assertEquals(State.PAUSED, player[0].getState());
        // Resuming from PAUSED needs no preparation, so STARTED is expected straight after the
        // click.
        activity.findViewById(R.id.play).performClick();
        assertEquals(State.STARTED, player[0].getState());
        // Moves the stream to 30 s so the check after stop and play can show that playback
        // restarted from the top, under 1000 ms.
        player[0].setCurrentPosition(30000);
        activity.findViewById(R.id.stop).performClick();
        assertEquals(State.STOPPED, player[0].getState());
        activity.findViewById(R.id.play).performClick();
        Site.idleUntil(() -> player[0].getState() == State.STARTED);
        assertTrue(player[0].getCurrentPositionRaw() < 1000);

        player[0].setCurrentPosition(30000);
        // Replay is expected to leave the player STARTED and seek back to the start; the seek may
        // land later, so the looper runs until the position drops below 1000 ms.
        activity.findViewById(R.id.replay).performClick();
        assertEquals(State.STARTED, player[0].getState());
        Site.idleUntil(() -> player[0].getCurrentPositionRaw() < 1000);

        // Destroying the activity must release the player, which leaves the shadow in END.
        controller.destroy();
        assertEquals(State.END, player[0].getState());
    }

    @Test
    public void mp4ShowsTheVideoPageAndFollowsItsLinkRules() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Mp4Activity.class);
        intent.putExtra("MP4URL", VIDEO);
        intent.putExtra("THETITLE", "Faith That Moves");
        Mp4Activity activity = Robolectric.buildActivity(Mp4Activity.class, intent).setup().get();
        assertEquals("Faith That Moves", ((TextView) activity.findViewById(R.id.aTitle)).getText().toString());
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(VIDEO, shadowOf(webView).getLastLoadedUrl());

        // a link stays in the page with hide=1 added; a PDF opens in the docs viewer outside
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://mediahost.example/page?id=2");
        // The link "page?id=2" already has a query, so hide=1 is joined to it with '&'.
        assertEquals("https://mediahost.example/page?id=2&hide=1", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://files.example/notes.pdf");
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The expected data shows that hide=1 is added before the link is percent-encoded into the
        // viewer's url parameter: '?' becomes %3F and '=' becomes %3D.
        assertEquals(Uri.parse("http://docs.google.com/gview?embedded=true&url=https%3A%2F%2Ffiles.example%2Fnotes.pdf%3Fhide%3D1"), pdf.getData());

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The first menu item is expected to start WebViewExternalActivity; its extras are not
        // checked.
        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals(WebViewExternalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
