/*
 * Base for route search input states. It holds an optional location and turns a state into display
 * text. getDisplayText reads the Android context from the current composition and delegates to the
 * subclass's resolveText. When Compose tracing is active, that step is wrapped in trace events.
 * Each subclass decides what text its state shows.
 */
package search.state;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.places.LocationSource;

public abstract class RouteSearchInputState {
    /**
     * May be null: TextQuery passes null here.
     */
    public final LocationSource locality;

    public RouteSearchInputState(LocationSource locality) {
        this.locality = locality;
    }

    public final String getDisplayText(Composer composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(124944673, 0, -1, "de.zenbetro.info.feature.route.screen.search.state.RouteSearchInputState.getDisplayText (RouteSearchInputState.kt:24)");
        }
        // Must run during composition, because consume reads the context from a composition local.
        String text = resolveText(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return text;
    }

    public LocationSource getLocality() {
        return this.locality;
    }

    public abstract String resolveText(Context context);
}
