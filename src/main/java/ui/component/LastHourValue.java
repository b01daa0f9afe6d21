/*
 * Builds a refresh label from the number of minutes since an update, as a LabelProvider with value
 * semantics. getLabel nests three string resources inside a Compose replaceable group, and equals,
 * hashCode and toString all derive from the single minute count.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.eos.uptrade.android.fahrinfo.hamburg.R;

public final class LastHourValue implements LabelProvider {
    /**
     * Inserted as given into the minutes string; there is no range check, so zero or negative
     * counts are formatted unchanged.
     */
    public final int minutesSinceUpdate;

    public LastHourValue(int i) {
        this.minutesSinceUpdate = i;
    }

    @Override // component.LabelProvider
    public final String getLabel(Composer composer, int i) {
        composer.startReplaceableGroup(751921681);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(751921681, i, -1, "de.transitapp.info.ui.component.RefreshOverlayValue.LastHour.<get-text> (RefreshOverlay.kt:199)");
        }
        Integer valueOf = Integer.valueOf(this.minutesSinceUpdate);
        Object[] objArr = new Object[1];
        // Built innermost first: for minutesSinceUpdate 5, common_time_minutes is formatted with
        // 5, that text fills common_refresh_exactly, and the next line wraps the result in
        // common_refreshed.
        objArr[0] = StringResources_androidKt.stringResource(R.string.common_refresh_exactly, new Object[]{StringResources_androidKt.stringResource(R.string.common_time_minutes, new Object[]{valueOf}, composer, 64)}, composer, 64);
        String stringResource = StringResources_androidKt.stringResource(R.string.common_refreshed, objArr, composer, 64);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return stringResource;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances with the same minute count are equal, and hashCode agrees with that.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LastHourValue)) {
            return false;
        }
        return this.minutesSinceUpdate == ((LastHourValue) obj).minutesSinceUpdate;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.minutesSinceUpdate);
    }

    @Override
    public final String toString() {
        return new StringBuilder("LastHour(minutesSinceUpdate=").append(this.minutesSinceUpdate).append(")").toString();
    }
}
