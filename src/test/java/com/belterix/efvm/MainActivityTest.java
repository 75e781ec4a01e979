/*
 * Drives MainActivity under Robolectric against content that Site serves: eight image tiles filled
 * from a home feed, a drawer list filled from a navigation feed, four header buttons and page
 * tracking. startMain waits until the last tile has a click listener, which the tests take as the
 * feed having been applied. next() takes the intent the activity started most recently.
 * assertOpens checks the target class and the theTitle and theUrl extras, and a null expectation
 * means the extra is absent. Other tests cover a missing or one-entry home feed, a rotation while
 * loading and a tile type no route matches.
 */
package com.belterix.efvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.urbanairship.UAirship;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import site.ContentStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Tile ids in the order the tile test pairs them with its route table, item1 first.
     */
    private static final int[] TILES = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8};

    @Before
    public void setUp() throws Exception {
        Site.start();
    }

    private MainActivity startMain() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // item8 is the last tile, so the wait ends once it has a listener.
        Site.idleUntil(() -> main.findViewById(R.id.item8).hasOnClickListeners());
        return main;
    }

    private Intent next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertOpens(Intent intent, Class<?> screen, String title, String url) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("theTitle"));
        assertEquals(url, intent.getStringExtra("theUrl"));
    }

    @Test
    public void startShowsTheEightTilesArtWithNotificationsOn() throws Exception {
        final MainActivity main = startMain();
        // Tile images load apart from the listeners, so this waits until every tile has a
        // drawable.
        Site.idleUntil(() -> {
            for (int id : TILES) {
                if (((ImageButton) main.findViewById(id)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // Start-up turns user notifications on and hides the action bar.
        assertTrue(UAirship.shared().getPushManager().getUserNotificationsEnabled());
        assertFalse(main.getSupportActionBar().isShowing());
    }

    @Test
    public void failedOrShortHomeFeedLeavesTilesEmpty() throws Exception {
        // One directory serves no home feed at all; the other serves a feed with a single entry.
        File empty = Files.createTempDirectory("empty").toFile();
        File shortFeed = Files.createTempDirectory("short").toFile();
        Files.write(new File(shortFeed, "apphomenavigation.json").toPath(),
                "[{\"title\":\"Welcome\",\"type\":\"webviewcontentpage\",\"url\":\"/w\",\"imageSmall\":\"/images/tile1.png\",\"imageLarge\":\"\"}]".getBytes());
        // Each pass serves a different directory and builds a new activity against it.
        for (File site : new File[]{empty, shortFeed}) {
            Site.serve(site);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Site.idleUntilTasksDone();
            // Even with no content the tiles keep a nonzero minimum height.
            assertTrue(main.findViewById(R.id.item1).getMinimumHeight() > 0);
            for (int id : TILES) {
                ImageButton tile = main.findViewById(id);
                // A one-entry feed leaves even the first tile without art or listener, just like a
                // missing feed.
                assertNull(tile.getDrawable());
                assertFalse(tile.hasOnClickListeners());
            }
            // Neither directory holds a navigation feed, so the drawer list never gets an adapter.
            assertNull(((ListView) main.findViewById(R.id.navList)).getAdapter());
        }
    }

    @Test
    public void rotatingWhileTheTilesLoadLoadsThemOnTheNewScreen() throws Exception {
        // Tasks are held so the feed finishes only after recreate; the wait is then on the new
        // instance's last tile.
        PausedExecutorService background = Site.holdTasks();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        background.runAll();
        final MainActivity main = controller.get();
        Site.idleUntil(() -> main.findViewById(R.id.item8).hasOnClickListeners());
    }

    @Test
    public void tracksTheMainPage() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the main screen requests the tracking URL with page title Main+Page.
        Site.idleUntil(() -> ContentStandIn.hits().contains("a=6a1d2b3c-4e5f-4a7b-8c9d-0e1f2a3b4c5d&p=Main+Page&pl=android&d=none"));
    }

    @Test
    public void tileTapOpensTheScreenOfItsType() throws Exception {
        MainActivity main = startMain();
        ImageButton first = main.findViewById(R.id.item1);
        // a press greys the tile, and the tap goes through to its click
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNotNull(first.getColorFilter());
        first.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Site.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertOpens(next(main), WebViewActivity.class, "Welcome", "/contentpages.aspx?p=welcome");

        // One row per tile from the second to the eighth: target class, title and URL, where null
        // means no theUrl extra.
        Object[][] routes = {
                {MediaActivity.class, "Messages", null},
                {CalendarListActivity.class, "Events", null},
                {AlertListActivity.class, "Alerts", null},
                {WebViewExternalActivity.class, "Give", "/give.aspx"},
                {WebViewExternalActivity.class, "Audio Library", null},
                {WebViewActivity.class, "Live Stream", "/livestream.aspx"},
                {WebViewActivity.class, "Prayer Request", "/prayer.aspx"}};
        for (int i = 1; i < 8; i++) {
            main.findViewById(TILES[i]).performClick();
            assertOpens(next(main), (Class<?>) routes[i - 1][0], (String) routes[i - 1][1], (String) routes[i - 1][2]);
        }
        // Calling onActivityResult with an unmatched type must start nothing, so next() returns
        // null.
        main.onActivityResult("Unknown", "nosuchtype", "/x");
        assertNull(next(main));
    }

    @Test
    public void drawerListsTheNavigationFeedAndRoutesItsItems() throws Exception {
        final MainActivity main = startMain();
        final DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        final ListView nav = main.findViewById(R.id.navList);
        // The drawer's adapter comes from the navigation feed and is set later than the tiles.
        Site.idleUntil(() -> nav.getAdapter() != null);

        // nothing draws here, so the test runs the drawer's slide, as a frame would
        main.findViewById(R.id.drawerButton).performClick();
        Site.idleUntil(() -> {
            // Each poll advances the drawer's slide one step, until it reports open.
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        String[] titles = {"Welcome", "Sermon Notes", "Messages", "Events", "Alerts"};
        // The navigation feed gives five rows, in the order of titles.
        assertEquals(titles.length, nav.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            TextView row = nav.getAdapter().getView(i, null, nav).findViewById(R.id.title);
            assertEquals(titles[i], row.getText().toString());
        }
        main.findViewById(R.id.drawerButton).performClick();
        Site.idleUntil(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(Gravity.START);
        });

        // Row 1 opens the external web view on its content page; row 3 opens the event list with
        // no URL.
        shadowOf(nav).performItemClick(1);
        assertOpens(next(main), WebViewExternalActivity.class, "Sermon Notes",
                "/contentpagesappnonavnopadding.aspx?viewcontentpageguid=57066c41-2379-4b25-8d90-1b40e00eedc8");
        shadowOf(nav).performItemClick(3);
        assertOpens(next(main), CalendarListActivity.class, "Events", null);
    }

    @Test
    public void headerShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup header = main.findViewById(R.id.linear_top);
        Object[][] expected = {
                {"Give", WebViewExternalActivity.class, "https://www.church.example/contentpages.aspx?hide=1&p=0e71cd38-6cc9-4dd2-a1eb-56f6f3080409"},
                {"Read", WebViewActivity.class, "https://www.church.example/blog.aspx?blogguid=4c0eda4f-f0c8-4061-a8dd-03dd80cedd12&hide=1"},
                {"Watch", WebViewActivity.class, "https://www.church.example/messagearchive.aspx?hide=1"},
                {"Events", CalendarListActivity.class, null}};
        // Counts Button children only, so other views in the header are skipped and expected is
        // read in button order.
        int buttons = 0;
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i) instanceof Button) {
                Button button = (Button) header.getChildAt(i);
                Object[] route = expected[buttons++];
                assertEquals(route[0], button.getText().toString());
                button.performClick();
                // The title extra is the button label upper-cased, so "Give" is sent as "GIVE";
                // Events sends no URL.
                assertOpens(next(main), (Class<?>) route[1], ((String) route[0]).toUpperCase(), (String) route[2]);
            }
        }
        // Exactly four buttons must have been found and checked.
        assertEquals(4, buttons);
    }
}
