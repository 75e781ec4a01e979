/*
 * Checks the series grid of MediaActivity. setUp starts Site, opens the activity titled Messages
 * and waits until the grid has an adapter, so each test starts with the series loaded. One test
 * reads the cells and a tap. The other checks the spinner that cells show while isLvBusy reports
 * the grid moving.
 */
package com.belterix.efvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {

    /**
     * Set anew by setUp before each test, as is grid.
     */
    private MediaActivity media;
    private GridView grid;

    @Before
    public void setUp() throws Exception {
        Site.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaActivity.class);
        intent.putExtra("theTitle", "Messages");
        media = Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
        grid = media.findViewById(R.id.grid_products);
        Site.idleUntil(() -> grid.getAdapter() != null);
    }

    @Test
    public void gridShowsTheSeriesWithArtAndATapOpensItsEpisodes() throws Exception {
        assertEquals("Messages", media.getTitle().toString());
        String[] titles = {"Faith Works", "Living Hope", "Love Is Patient"};
        assertEquals(titles.length, grid.getAdapter().getCount());
        // The built cells are kept so that the art of cell 1 can be awaited after the loop.
        final View[] cells = new View[titles.length];
        for (int i = 0; i < titles.length; i++) {
            cells[i] = grid.getAdapter().getView(i, null, grid);
            assertEquals(titles[i], ((TextView) cells[i].findViewById(R.id.title)).getText().toString());
        }
        // the placeholder first, then the series art from the stand-in
        final ImageView art = cells[1].findViewById(R.id.image);
        Site.idleUntil(() -> art.getDrawable() != null
                && shadowOf(art.getDrawable()).getCreatedFromResId() != R.drawable.seriesplaceholder);

        // Position 1 is "Living Hope", whose guid s-hope goes to the episode list.
        shadowOf(grid).performItemClick(1);
        Intent next = shadowOf(media).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s-hope", next.getStringExtra("MESSAGE_GUID"));
    }

    @Test
    public void cellsShowTheSpinnerWhileTheGridFlings() throws Exception {
        assertFalse(media.isLvBusy());
        // A fling marks the grid busy, and cells built while busy show the spinner instead of art.
        grid.fling(5000);
        assertTrue(media.isLvBusy());
        ImageView art = grid.getAdapter().getView(0, null, grid).findViewById(R.id.image);
        assertEquals(R.drawable.spinner, shadowOf(art.getDrawable()).getCreatedFromResId());

        // Once the fling ends, isLvBusy turns false and a freshly built cell shows art rather than
        // the spinner.
        Site.idleUntil(() -> !media.isLvBusy());
        art = grid.getAdapter().getView(0, null, grid).findViewById(R.id.image);
        assertNotNull(art.getDrawable());
        assertTrue(shadowOf(art.getDrawable()).getCreatedFromResId() != R.drawable.spinner);
    }
}
