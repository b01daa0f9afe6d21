// Stand-in for the PayPal risk component (com.paypal.android.lib.riskcomponent, not served by any
// registry; README "stubs/: stand-ins"). The real one collects device data for PayPal's fraud
// checks and sends it to PayPal; this one collects and sends nothing. It keeps what the app hands
// it and the payload it would send, and hands them back.
package com.paypal.android.lib.riskcomponent;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RiskComponent {
    private static final String TAG = "RiskComponent";
    private static final RiskComponent INSTANCE = new RiskComponent();

    private SourceApp sourceApp = SourceApp.UNKNOWN;
    private String clientId;
    private Map<String, Object> additionalData = Collections.emptyMap();
    private Map<String, Object> lastPayload;
    private boolean paused;
    private boolean stopped;

    private RiskComponent() {
    }

    public static RiskComponent getInstance() {
        return INSTANCE;
    }

    /** Sets who sends the payloads and what goes with them; a stopped component starts again. */
    public synchronized void init(Context context, SourceApp sourceApp, String clientId, Map<String, Object> additionalData) {
        this.sourceApp = sourceApp;
        this.clientId = clientId;
        this.additionalData = new LinkedHashMap<>(additionalData);
        this.paused = false;
        this.stopped = false;
    }

    /** Puts together the payload (nothing while paused or stopped); it goes nowhere. */
    public synchronized void sendRiskPayload() {
        if (paused || stopped) {
            return;
        }
        Map<String, Object> payload = new LinkedHashMap<>(additionalData);
        payload.put("app_id", clientId);
        payload.put("source_app", sourceApp.name());
        payload.put("timestamp", System.currentTimeMillis());
        lastPayload = Collections.unmodifiableMap(payload);
        Log.d(TAG, "risk payload not sent (stand-in): " + lastPayload);
    }

    /** The payload put together last, or null. */
    public synchronized Map<String, Object> getLastPayload() {
        return lastPayload;
    }

    public synchronized void pause() {
        paused = true;
    }

    /** Ends the pause; with sendPayload a new payload goes out at once. */
    public synchronized void resume(boolean sendPayload) {
        paused = false;
        if (sendPayload) {
            sendRiskPayload();
        }
    }

    public synchronized void stop() {
        stopped = true;
    }
}
