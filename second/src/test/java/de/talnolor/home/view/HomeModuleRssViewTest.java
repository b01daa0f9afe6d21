/*
 * Tests of the news home module against an HciStubServer started once for the class. start
 * configures the home screen with the single module "Rss" and one channel whose URL is the
 * server's news URL for that channel name, builds the activity, and polls until either a feed is
 * loaded or the module's error text shows the load failure. The tests then check the pages of the
 * ViewPager, and the error state for a channel the server has no feed for.
 */
package de.talnolor.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.home.HomeScreen;
import de.talnolor.app.MainConfig;
import de.talnolor.main.TalnolorApp;
import hci.stub.HciStubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The news home module loads its channel's feed from the server when the home screen shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeModuleRssViewTest {

    private static HciStubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = HciStubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The home screen with the news module of this channel, once its load has ended. */
    private static HomeModuleRssView start(String channel) throws InterruptedException {
        // The settings are written before the activity is built, so the home screen creates this
        // module with this channel. The channel is a one-element JSON array whose id is the
        // channel name.
        MainConfig.instance.settings.values.put("HOME_MODULES", "Rss");
        MainConfig.instance.settings.values.put("RSS_CHANNELS", "[{\"id\":\"" + channel + "\",\"title\":\"News\",\"url\":\"" + server.newsUrl(channel) + "\"}]");
        TalnolorApp app = Robolectric.buildActivity(TalnolorApp.class).setup().get();
        // Index 0 is the only module configured above.
        HomeModuleRssView module = (HomeModuleRssView) ((HomeScreen) app.screenStack.getTopScreen()).modules.get(0);
        TextView error = module.findViewById(de.talnolor.common.R.id.home_module_error_text);
        String failed = app.getString(de.talnolor.android.R.string.haf_error_rss_load_failed_partial);
        // At most 100 rounds of idling and sleeping 50 ms, about 5 s. The sleep gives time to work
        // that the main looper does not drive. The loop ends early once the feed is set or the
        // error text equals the failure string.
        for (int i = 0; i < 100 && module.feed == null && !failed.contentEquals(error.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle, so a result that arrived during the last sleep is shown before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return module;
    }

    @Test
    public void showsThePublishedEntriesNewestFirstAndOpensOne() throws InterruptedException {
        HomeModuleRssView module = start("service");

        // The channel "service" yields 2 entries. The first page holds the expected newest title.
        assertEquals(2, module.adapter.getCount());
        assertEquals(View.VISIBLE, module.viewPager.getVisibility());
        View page = module.viewPager.getChildAt(0);
        TextView title = page.findViewById(de.talnolor.common.R.id.news_item_title);
        assertEquals("Marktplatz stop moves for the market", title.getText().toString());

        // Clicking a page opens an AlertDialog with a positive button, read through ShadowDialog's
        // latest dialog.
        page.performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(details.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void aFeedThatFailsShowsTheErrorAndNoPages() throws InterruptedException {
        HomeModuleRssView module = start("nowhere");

        // For "nowhere" no feed is set, the error text is shown, and the pager is hidden with GONE
        // rather than left empty.
        assertNull(module.feed);
        TextView error = module.findViewById(de.talnolor.common.R.id.home_module_error_text);
        assertEquals("Some news could not be loaded.", error.getText().toString());
        assertEquals(View.GONE, module.viewPager.getVisibility());
    }
}
