package alarm;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import app.snapper.SnapperLayoutInfoImpl;
import app.snapper.SnapperLayoutItemInfo;
import app.timestamp.Timestamp;

import kotlin.jvm.functions.Function0;

/**
 * Builds a value on demand for its owner, which passes itself and the kind: 2 the Timestamp of a
 * ZonedClock (from its Context), 10 the current item of a SnapperLayoutInfoImpl.
 */
public final class ServiceProvider implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ServiceProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                return new Timestamp(new Timestamp.Source((Context) this.owner));
            case 10: {
                // The last visible item that has reached its snap offset.
                SnapperLayoutInfoImpl info = (SnapperLayoutInfoImpl) this.owner;
                SnapperLayoutItemInfo current = null;
                for (LazyListItemInfo item : info.lazyListState.getLayoutInfo().getVisibleItemsInfo()) {
                    SnapperLayoutItemInfo candidate = new SnapperLayoutItemInfo(item);
                    if (item.getOffset() <= ((Number) info.snapOffsetForItem.invoke(info, candidate)).intValue()) {
                        current = candidate;
                    }
                }
                return current;
            }
            default:
                throw new IllegalStateException("No value of kind " + this.kind);
        }
    }
}
