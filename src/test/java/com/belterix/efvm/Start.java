package com.belterix.efvm;

import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here (README): the content stand-in on the sample data, then MainActivity in
 * Robolectric, its host. Prints what the home screen got. Run by name only: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Site.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] ids = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.item8};
        ListView nav = main.findViewById(R.id.navList);
        Site.idleUntilTasksDone();
        Site.idleUntil(() -> ((ImageButton) main.findViewById(ids[7])).getDrawable() != null);

        System.out.println("Home screen:");
        for (int i = 0; i < ids.length; i++) {
            ImageButton tile = main.findViewById(ids[i]);
            System.out.println("  tile " + (i + 1) + ": " + (tile.getDrawable() != null ? "art loaded" : "empty"));
        }
        System.out.println("Drawer:");
        for (int i = 0; nav.getAdapter() != null && i < nav.getAdapter().getCount(); i++) {
            TextView title = nav.getAdapter().getView(i, null, nav).findViewById(R.id.title);
            System.out.println("  " + title.getText());
        }
    }
}
