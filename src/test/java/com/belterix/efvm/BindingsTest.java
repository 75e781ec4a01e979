/*
 * Checks under Robolectric that the generated view-binding classes inflate each layout and reach
 * their views, that PreferencesFragment shows its text, and that bind() reports a missing required
 * view. Plain layouts are inflated with MainActivity's inflater. Each list activity is first built
 * so that its list fragment exists. Its list and two-pane layouts are then inflated through
 * without(), which removes that fragment from the host's manager before returning the inflater.
 * Each layout gets its own without() call, so every inflation starts after a removal.
 */
package com.belterix.efvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belterix.efvm.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * The host's inflater, with the host's own list fragment of that id removed, so that a layout
     * holding the same fragment can be inflated again. The fragment's feed task ends first.
     */
    private static LayoutInflater without(FragmentActivity host, int fragmentId) throws Exception {
        Site.idleUntilTasksDone();
        FragmentManager fm = host.getSupportFragmentManager();
        // commitNow applies the removal at once, so the fragment is gone before the caller
        // inflates; the lookup uses the same id that the inflated layout declares for its
        // fragment.
        fm.beginTransaction().remove(fm.findFragmentById(fragmentId)).commitNow();
        return host.getLayoutInflater();
    }

    @Test
    public void preferencesFragmentShowsItsText() {
        // A bare FragmentActivity hosts the fragment, so only the fragment's own view is under
        // test.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreferencesFragment fragment = new PreferencesFragment();
        // commitNow runs the transaction synchronously, which is why getView() already returns the
        // created view on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The text is read from the first child of the fragment's root, so this test depends on
        // the TextView keeping that position in the layout.
        TextView text = (TextView) ((ViewGroup) fragment.getView()).getChildAt(0);
        assertEquals("Hello blank fragment", text.getText().toString());
    }

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutInflater inflater = main.getLayoutInflater();
        ActivityMainBinding mainBinding = ActivityMainBinding.inflate(inflater);
        // The main layout's root must be the DrawerLayout itself, not a wrapper around it.
        assertEquals(mainBinding.getRoot(), mainBinding.drawerLayout);
        assertNotNull(mainBinding.navList);
        // Each line touches one field so that inflating and binding every layout actually runs;
        // view binding's inflate calls bind, which throws rather than returning a binding with a
        // missing required view.
        assertNotNull(ActivityMp3Binding.inflate(inflater).play);
        assertNotNull(ActivityMediaBinding.inflate(inflater).gridProducts);
        assertNotNull(ActivityCalendarBinding.inflate(inflater).list);
        assertNotNull(ActivityMediaDetailBinding.inflate(inflater).mediaDetailContainer);
        assertNotNull(ActivityAlertDetailBinding.inflate(inflater).alertDetailContainer);
        assertNotNull(ActivityCalendarDetailBinding.inflate(inflater).calendarDetailContainer);

        // The activity is set up first so that its list fragment exists for without() to remove.
        FragmentActivity media = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        assertNotNull(ActivityMediaListBinding.inflate(without(media, R.id.media_list)).getRoot());
        assertNotNull(ActivityMediaTwopaneBinding.inflate(without(media, R.id.media_list)).mediaDetailContainer);
        FragmentActivity alerts = Robolectric.buildActivity(AlertListActivity.class).setup().get();
        assertNotNull(ActivityAlertListBinding.inflate(without(alerts, R.id.alert_list)).getRoot());
        assertNotNull(ActivityAlertTwopaneBinding.inflate(without(alerts, R.id.alert_list)).alertDetailContainer);
        FragmentActivity calendar = Robolectric.buildActivity(CalendarListActivity.class).setup().get();
        assertNotNull(ActivityCalendarListBinding.inflate(without(calendar, R.id.calendar_list)).getRoot());
        assertNotNull(ActivityCalendarTwopaneBinding.inflate(without(calendar, R.id.calendar_list)).calendarDetailContainer);
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A fresh layout is inflated, then two required views are disturbed: play is detached from
        // its parent and stop loses its id.
        View root = ActivityMp3Binding.inflate(activity.getLayoutInflater()).getRoot();
        View play = root.findViewById(R.id.play);
        ((ViewGroup) play.getParent()).removeView(play);
        root.findViewById(R.id.stop).setId(View.NO_ID);
        try {
            // bind stops at the first required view it cannot find, so the message names play and
            // not stop; this relies on play being looked up before stop.
            ActivityMp3Binding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.belterix.efvm:id/play", e.getMessage());
        }
    }
}
