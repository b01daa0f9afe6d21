/*
 * Checks that the phone-side watch listener turns tracking messages into tracker calls and that
 * the watch config request carries the server settings. Before each test a recording WebTracker
 * replaces Webbug's trackers and appends one "screen|event name line" string per call to a list.
 * Each test builds the listener through Robolectric, feeds it MessageEvents whose payload is a
 * Base64 text of a Java-serialized TrackingEntry, then compares the recorded list. Webbug's static
 * state is set directly here and ended after every test.
 */
package de.talnolor.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.core.tracking.WebTracker;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageEvent;
import core.app.wear.WearSync;
import de.talnolor.tracking.Webbug;
import de.talnolor.tracking.data.TrackingEntry;
import de.talnolor.tracking.data.TrackingParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The watch app's messages: its screens and events are tracked by the phone; its initial sync gets the settings. */
@RunWith(RobolectricTestRunner.class)
public class WearCommunicationListenerTest {

    /**
     * JUnit makes a new instance per test, so this list starts empty each time; assertions compare
     * it in order.
     */
    private final List<String> tracked = new ArrayList<>();

    @Before
    public void recordTracking() {
        // Only the "line" param is recorded, so an entry from entry() shows up as e.g. "screen
        // wear-departures S1"; the external-tracking calls record nothing.
        Webbug.trackers = Collections.singletonList(new WebTracker() {
            @Override public void startSession() { }
            @Override public void endSession() { }
            @Override public void trackScreen(Activity activity, String name, Map<String, String> params) {
                tracked.add("screen " + name + " " + params.get("line"));
            }
            @Override public void trackEvent(String name, Map<String, String> params) {
                tracked.add("event " + name + " " + params.get("line"));
            }
            @Override public void trackExternalScreen(Activity activity, String name, String title, Map<String, String> params) { }
            @Override public void trackExternalEvent(String name, String action, Map<String, String> params) { }
        });
        // Set directly because the recording tracker's startSession does nothing.
        Webbug.started = true;
    }

    @After
    public void stopTracking() {
        // Runs after every test because recordTracking wrote Webbug's static fields directly.
        Webbug.forceEndSession();
    }

    /**
     * Request id and source node are fixed; only path and payload differ between tests.
     */
    private static MessageEvent message(String path, byte[] data) {
        return new MessageEvent() {
            @Override public int getRequestId() { return 1; }
            @NonNull @Override public String getPath() { return path; }
            @NonNull @Override public byte[] getData() { return data; }
            @NonNull @Override public String getSourceNodeId() { return "watch"; }
        };
    }

    /**
     * The stream is closed by the try block before toByteArray, so all bytes are written;
     * Base64.DEFAULT wraps its output in lines.
     */
    private static byte[] encoded(TrackingEntry entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(entry);
        }
        return Base64.encode(bytes.toByteArray(), Base64.DEFAULT);
    }

    private static TrackingEntry entry(String name) {
        TrackingEntry entry = new TrackingEntry(name);
        entry.params.add(new TrackingParam("line", "S1"));
        return entry;
    }

    @Test
    public void watchScreensAndEventsAreTracked() throws IOException {
        WearCommunicationListener listener = Robolectric.buildService(WearCommunicationListener.class).create().get();
        // The screen path must go to trackScreen and the event path to trackEvent, in the order
        // received.
        listener.onMessageReceived(message("/talnolor/tracking/screen", encoded(entry("wear-departures"))));
        listener.onMessageReceived(message("/talnolor/tracking/event", encoded(entry("wear-refresh"))));
        assertEquals(List.of("screen wear-departures S1", "event wear-refresh S1"), tracked);
    }

    @Test
    public void brokenMessagesAreDropped() {
        WearCommunicationListener listener = Robolectric.buildService(WearCommunicationListener.class).create().get();
        // Neither message may reach the tracker: plain text is no Base64 of a serialized entry,
        // and the other path is not a tracking path.
        listener.onMessageReceived(message("/talnolor/tracking/screen", "no entry".getBytes()));
        listener.onMessageReceived(message("/talnolor/other", new byte[0]));
        assertTrue(tracked.isEmpty());
    }

    @Test
    public void initialSyncCarriesTheSettingsTheWatchNeeds() {
        // Needs no listener: the request's payload is read back as a DataMap.
        DataMap config = DataMap.fromByteArray(WearSync.buildConfigRequest().getData());
        assertEquals("https://hci.talnolor.example/gate", config.getString("URL_TALNOLOR_SERVER"));
        assertEquals("TALNOLOR", config.getString("HCI_CLIENT_ID"));
    }
}
