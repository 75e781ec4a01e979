package com.belterix.efvm;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import site.ContentStandIn;

/**
 * The tests' host part: the content stand-in on baseUrl's port, Picasso's provider, and waiting
 * for the app's background work.
 */
final class Site {

    static final String BASE = "http://localhost:18089";

    private Site() {
    }

    /** Serves the sample data of stubs/site. */
    static void start() throws Exception {
        serve(new File("stubs/site"));
    }

    /** Serves another data folder (an empty one fails every feed). */
    static void serve(File dir) throws Exception {
        ContentStandIn.start(18089, dir);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper until done holds; fails after 20 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Holds the AsyncTasks' background work until runAll, as a slow site would. */
    static PausedExecutorService holdTasks() {
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        return background;
    }

    /** Runs the main looper until the AsyncTasks started so far have posted their results. */
    static void idleUntilTasksDone() throws InterruptedException {
        final boolean[] done = {false};
        // tasks run one at a time, so this one ends after those queued before it
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                done[0] = true;
            }
        }.execute();
        idleUntil(() -> done[0]);
    }
}
