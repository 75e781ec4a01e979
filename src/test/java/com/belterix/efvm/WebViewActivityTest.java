/*
 * Checks the two web view screens, WebViewActivity and WebViewExternalActivity, under Robolectric
 * by the title and URL extras they are started with. One helper builds the start intent and leaves
 * out any extra given as null. Another reads the last URL the shadow web view recorded, so each
 * test compares titles and loaded URLs without fetching anything. Together the tests pin down
 * three rules: content paths go under Site.BASE, full URLs load unchanged, and a missing URL falls
 * back to Site.BASE.
 */
package com.belterix.efvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * A null title or url adds no extra at all, which is how callers that omit them are imitated;
     * the keys are "theTitle" and "theUrl", cased unlike the media screens' keys.
     */
    private static Intent intent(Class<?> screen, String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (title != null) {
            intent.putExtra("theTitle", title);
        }
        if (url != null) {
            intent.putExtra("theUrl", url);
        }
        return intent;
    }

    /**
     * Robolectric's web view loads nothing; its shadow only remembers the last URL passed in, and
     * that URL is what gets compared.
     */
    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void contentPageLoadsUnderBaseUrlWithItsTitleAndReloads() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                intent(WebViewActivity.class, "Welcome", "/contentpages.aspx?p=welcome")).setup().get();
        assertEquals("Welcome", activity.getTitle().toString());
        assertEquals(Site.BASE + "/contentpages.aspx?p=welcome", loaded(activity));

        assertTrue(shadowOf(activity).clickMenuItem(R.id.reload_webview));
        // Exactly one reload is expected, so the menu item must reload the current page rather
        // than load a new URL.
        assertEquals(1, shadowOf((WebView) activity.findViewById(R.id.webview)).getReloadInvocations());
        // The Up item is expected to finish the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void externalPageLoadsAFullUrlAsItIs() {
        String give = "https://www.church.example/contentpages.aspx?hide=1&p=0e71cd38-6cc9-4dd2-a1eb-56f6f3080409";
        WebViewExternalActivity activity = Robolectric.buildActivity(WebViewExternalActivity.class,
                intent(WebViewExternalActivity.class, "GIVE", give)).setup().get();
        assertEquals("GIVE", activity.getTitle().toString());
        // Already absolute, the URL must load unchanged, keeping its own hide=1 and gaining no
        // Site.BASE prefix.
        assertEquals(give, loaded(activity));
        assertTrue(activity.findViewById(R.id.activity_web_view_external) != null);
    }

    @Test
    public void externalPageWithoutUrlOpensTheSiteHome() {
        // the audio library sends the title alone; Mp4Activity's menu sends no extras
        assertEquals(Site.BASE, loaded(Robolectric.buildActivity(WebViewExternalActivity.class,
                intent(WebViewExternalActivity.class, "Audio Library", null)).setup().get()));
        // With neither extra the screen still opens and loads Site.BASE.
        assertEquals(Site.BASE, loaded(Robolectric.buildActivity(WebViewExternalActivity.class,
                intent(WebViewExternalActivity.class, null, null)).setup().get()));
    }
}
