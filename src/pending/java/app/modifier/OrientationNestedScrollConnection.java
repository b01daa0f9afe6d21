/*
 * Nested-scroll listener that runs a callback when a child has consumed scroll along one
 * configured axis. It acts only after the child scroll and reads the consumed component for that
 * axis. It returns a zero offset, so it never takes any leftover scroll itself.
 */
package app.modifier;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import callback.ArcPaintFunction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import marker.ConstructorMarker;

public final class OrientationNestedScrollConnection implements NestedScrollConnection {
    public final Orientation orientation;
    public final ArcPaintFunction scrollCallback;

    public OrientationNestedScrollConnection( Orientation orientation, ArcPaintFunction scrollCallback) {
        this.orientation = orientation;
        this.scrollCallback = scrollCallback;
    }


    @Override
    public long onPostScroll_DzOQY0M(long consumed, long available, int source) {

        boolean noValue = false;

        switch (orientation) {
            case Horizontal -> noValue = Offset.getX_impl(consumed) == 0.0f;
            case Vertical -> noValue = Offset.getY_impl(consumed) == 0.0f;
            default -> throw new NoWhenBranchMatchedException();
        }

        // Any nonzero amount triggers the callback, in either direction. A component of exactly
        // 0.0f on the chosen axis skips it.
        if (!noValue) scrollCallback.invoke(Unit.INSTANCE);

        return Offset.Companion.getZero_F1C5BW0();
    }
}
