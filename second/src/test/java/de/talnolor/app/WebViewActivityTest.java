package de.talnolor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Pages opened through the app's inter-app link talnolor://webview?url=... */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void interAppLinkLoadsThePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("talnolor://webview?url=https%3A%2F%2Fwww.talnolor.example%2Fnews"))
                .putExtra("title", "News");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("https://www.talnolor.example/news", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("News", activity.toolbar.getTitle().toString());
    }

    @Test
    public void otherLinksAreRefused() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.talnolor.example/news"));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(de.talnolor.common.R.string.haf_error_url_invalid), ShadowToast.getTextOfLatestToast());
    }
}
