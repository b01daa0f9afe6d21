/*
 * Sends a real LocGeoPos request through HciRequestExecutor to a local HCI stub server, so that
 * the app's request log holds one entry. The test then follows that entry from the debug info list
 * into LogDetailsActivity. The details screen loads the entry through its view model and shows the
 * request and the response on two tabbed pages. It offers two shares: compact text through a
 * chooser, and the full log as four files read back through the content resolver. A timestamp with
 * no log entry must make the activity throw.
 */
package de.talnolor.app.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import app.base.net.RequestContext;
import app.base.net.hci.HciClientConfig;
import app.base.net.hci.HciRequestExecutor;
import app.core.utils.logging.LogManager;
import de.talnolor.hci.model.HCIServiceMethod;
import de.talnolor.hci.model.HCICoord;
import de.talnolor.hci.model.HCIGeoRing;
import de.talnolor.hci.model.HCIServiceRequest_LocGeoPos;
import hci.stub.HciStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The request log: the app's server requests are listed in the debug info, shown in the log details
 * and shared (in full as files through the app's file provider).
 */
@RunWith(RobolectricTestRunner.class)
public class LogDetailsActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Returns the timestamp of the only logged request. The assertion fails if entries from
     * earlier runs remain or if the call was not logged.
     */
    private String logRequest() throws IOException {
        HciStubServer server = HciStubServer.start();
        // The stub's URL is passed as a system property before the app is initialised and the
        // request is sent. The finally block stops the server and clears the property even if the
        // request throws.
        System.setProperty("talnolor.URL_TALNOLOR_SERVER", server.url());
        try {
            lib.core.startup.AppInitializer.init(app);
            HCIServiceRequest_LocGeoPos nearby = new HCIServiceRequest_LocGeoPos();
            HCIGeoRing ring = new HCIGeoRing();
            // The ring centre and the 500 radius are fixed inputs. The test only needs the request
            // to be sent and the stub's answer to be logged.
            ring.setCCrd(new HCICoord(8001300, 50001200));
            ring.setMaxDist(500);
            nearby.setRing(ring);
            new HciRequestExecutor(app).execute(new RequestContext(app), HciClientConfig.newRequest(app, HCIServiceMethod.LOC_GEO_POS, nearby), null);
        } finally {
            server.stop();
            System.clearProperty("talnolor.URL_TALNOLOR_SERVER");
        }
        List<String> logged = LogManager.instance.getLogTimestamps(app);
        assertEquals(1, logged.size());
        return logged.get(0);
    }

    private static String pageText(LogDetailsActivity activity, int page) {
        // Pages are found by the view tag "log_page_" plus their index, so that tag naming is part
        // of what these tests rely on.
        return ((TextView) activity.getWindow().getDecorView().findViewWithTag("log_page_" + page)).getText().toString();
    }

    @Test
    public void aLoggedRequestOpensFromTheDebugInfoWithRequestAndResponse() throws IOException {
        String timestamp = logRequest();
        DebugInfoActivity debug = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        // The list row is found by a tag built from the logged timestamp, which ties the request
        // to its entry in the debug info.
        View entry = debug.getWindow().getDecorView().findViewWithTag("request_log_" + timestamp);
        assertNotNull("listed on the log tab", entry);
        entry.performClick();
        Intent started = shadowOf(debug).getNextStartedActivity();
        assertEquals(LogDetailsActivity.class.getName(), started.getComponent().getClassName());

        LogDetailsActivity details = Robolectric.buildActivity(LogDetailsActivity.class, started).setup().get();
        // The entry loads off the main thread. The test alternates draining the main looper with
        // 20 ms sleeps, for at most 50 rounds (about one second), until the view model holds the
        // entry.
        for (int i = 0; i < 50 && details.getViewModel().entry.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final drain lets the observers of the entry fill the pages before their text is read.
        ShadowLooper.idleMainLooper();
        assertTrue(pageText(details, 0).contains("\"meth\":\"LocGeoPos\""));
        ((TabLayout) details.findCachedViewById(de.talnolor.android.R.id.tabs_log_details)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        assertTrue(pageText(details, 1).contains("Status: HTTP 200"));
        assertTrue(pageText(details, 1).contains("Talnolor Hauptbahnhof"));

        // The compact share wraps a send intent in a chooser, and its plain text begins with the
        // request section.
        details.onOptionsItemSelected(new RoboMenuItem(de.talnolor.common.R.id.menu_logs_share_compact));
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("REQUEST\nURL: "));

        details.onOptionsItemSelected(new RoboMenuItem(de.talnolor.common.R.id.menu_share));
        send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The full share carries four stream URIs. The fourth is expected to hold the response
        // body, which is read here through the app's content resolver.
        assertEquals(4, files.size());
        try (InputStream response = app.getContentResolver().openInputStream(files.get(3))) {
            assertTrue(new String(response.readAllBytes(), StandardCharsets.UTF_8).contains("Talnolor Hauptbahnhof"));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownEntryIsRefused() {
        // A fresh app has no log entry for this timestamp, so setup must throw
        // IllegalArgumentException rather than show an empty screen.
        Robolectric.buildActivity(LogDetailsActivity.class,
                new Intent(app, LogDetailsActivity.class).putExtra("logEntryTimestamp", "20000101-000000-000")).setup();
    }
}
