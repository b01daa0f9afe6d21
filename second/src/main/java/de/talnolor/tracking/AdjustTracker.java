package de.talnolor.tracking;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import de.talnolor.tracking.data.TrackingEntry;
import de.talnolor.tracking.data.TrackingParam;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tracker for Adjust.
 * <p>
 * The entry name is sent as the Adjust event token. Screens are tracked as events.
 */
public class AdjustTracker implements UsageTracker {

    // Makes sure Adjust is only initialized once
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public AdjustTracker(Context context, String token, boolean testEnvironment) {
        // The flag is static and set before the config is built, so only the first instance ever
        // configures Adjust; later tokens or environments are ignored, even if onCreate throws.
        if (!initialized.getAndSet(true)) {
            String envString = testEnvironment ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
            AdjustConfig config = new AdjustConfig(context, token, envString);
            Adjust.onCreate(config);
        }
    }

    @Override
    public void endSession() {
        // Session end maps to the Adjust pause lifecycle call, and start maps to resume.
        Adjust.onPause();
    }

    @Override
    public void startSession(TrackingEntry entry) {
        Adjust.onResume();
    }

    @Override
    public void trackEvent(TrackingEntry entry) {
        // The entry name is used directly as the event token, so it must be a token known to
        // Adjust.
        AdjustEvent event = new AdjustEvent(entry.getName());
        for (TrackingParam param : entry.getParams()) {
            // Each parameter is sent both as callback and as partner parameter
            event.addCallbackParameter(param.getName(), param.getValue());
            event.addPartnerParameter(param.getName(), param.getValue());
        }

        Adjust.trackEvent(event);
    }

    @Override
    public void trackScreen(TrackingEntry entry) {
        // Adjust has no separate screen call here, so a screen produces an ordinary event.
        trackEvent(entry);
    }
}
