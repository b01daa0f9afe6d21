/*
 * Drives WebViewActivity through Robolectric with ACTION_VIEW intents. A link in the app's own
 * scheme has its percent-encoded url parameter decoded and loaded, and an optional title extra
 * appears on the toolbar. Any other URI finishes the activity with an error toast instead. A
 * separate test renders the toolbar natively to check that the navigation icon stands out against
 * the bar colour.
 */
package de.talnolor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import androidx.core.graphics.ColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Pages opened through the app's inter-app link talnolor://webview?url=... */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void interAppLinkLoadsThePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("talnolor://webview?url=https%3A%2F%2Fwww.talnolor.example%2Fnews"))
                .putExtra("title", "News");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // The last loaded URL is the decoded form, so loading the encoded parameter as it stands
        // would fail here.
        assertEquals("https://www.talnolor.example/news", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("News", activity.toolbar.getTitle().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void theCloseButtonStandsOutOnTheToolbar() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("talnolor://webview?url=https%3A%2F%2Fwww.talnolor.example%2Fnews"));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        Bitmap close = ((BitmapDrawable) activity.toolbar.getNavigationIcon()).getBitmap();
        int bar = ((ColorDrawable) activity.toolbar.getBackground()).getColor();
        // Only the centre pixel of the icon is sampled, and its contrast ratio against the bar
        // must be at least 3. The casts assume a BitmapDrawable icon and a plain ColorDrawable
        // background.
        assertTrue(ColorUtils.calculateContrast(close.getPixel(close.getWidth() / 2, close.getHeight() / 2), bar) >= 3);
    }

    @Test
    public void otherLinksAreRefused() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.talnolor.example/news"));
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // The page is not loaded at all. The activity finishes, and the toast shows the
        // invalid-URL message.
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(de.talnolor.common.R.string.haf_error_url_invalid), ShadowToast.getTextOfLatestToast());
    }
}
