/*
 * Handles data and message events from paired wearable devices. When the initial-sync data item
 * changes, WearSync's initial sync starts on a new thread. Messages on the two tracking paths are
 * decoded into a TrackingEntry and recorded in Webbug as a screen view or an event, with a session
 * opened just before and closed just after each entry. Other paths, and data events that are not
 * TYPE_CHANGED, are ignored.
 */
package de.talnolor.wear;

import android.content.Context;

import com.google.android.gms.common.data.DataBufferIterator;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

import de.talnolor.tracking.Webbug;
import de.talnolor.tracking.data.TrackingEntry;

import core.app.context.ContextWrapperFactory;
import app.core.tariff.format.TariffTextFormatter;
import core.app.util.SerializationUtils;
import core.app.wear.WearSync;

import java.util.Iterator;


public class WearCommunicationListener extends WearableListenerService {

    @Override
    public void attachBaseContext(Context base) {
        // Every context lookup this service makes goes through the wrapper that
        // ContextWrapperFactory returns, not through the raw base context.
        super.attachBaseContext(ContextWrapperFactory.wrap(base));
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        Iterator<DataEvent> it = new DataBufferIterator<>(dataEvents);
        while (it.hasNext()) {
            DataEvent event = it.next();
            // Only changes count, so a deleted item on the same path does nothing.
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                switch (event.getDataItem().getUri().getPath()) {
                    case "/talnolor/config/initial_sync":
                        // run the initial sync off the listener thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                WearSync.startInitialSync();
                            }
                        }).start();
                        break;
                }
            }
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        switch (messageEvent.getPath()) {
            case "/talnolor/tracking/screen":
                try {
                    // The payload is decoded, then deserialized and cast. Any failure here, or in
                    // the tracking calls that follow, lands in the empty catch, so a bad message
                    // drops only its own entry.
                    TrackingEntry trackingEntry = (TrackingEntry) SerializationUtils.deserialize(TariffTextFormatter.decode(messageEvent.getData()));
                    // The number from startSession is handed back to endSession, so the session
                    // covers exactly this one screen.
                    int session = Webbug.startSession(getApplicationContext());
                    Webbug.trackScreen(null, trackingEntry.getName(), TariffTextFormatter.toParameterMap(trackingEntry.getParams()));
                    Webbug.endSession(session);
                } catch (Exception ignored) {
                }
                break;
            case "/talnolor/tracking/event":
                try {
                    TrackingEntry trackingEntry = (TrackingEntry) SerializationUtils.deserialize(TariffTextFormatter.decode(messageEvent.getData()));
                    int session = Webbug.startSession(getApplicationContext());
                    // Decoded the same way as the screen case, but recorded with trackEvent, which
                    // takes no leading null argument.
                    Webbug.trackEvent(trackingEntry.getName(), TariffTextFormatter.toParameterMap(trackingEntry.getParams()));
                    Webbug.endSession(session);
                } catch (Exception ignored) {
                }
                break;
        }
    }

}
