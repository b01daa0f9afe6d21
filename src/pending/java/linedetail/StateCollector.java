/*
 * Collects a flow into one MutableState, with mode choosing how each value is applied. Modes 1 to
 * 4 store the emitted string, mode 0 moves a stored time forward one second per emission, and any
 * other mode stores a Boolean. emit finishes without suspending and returns Unit.
 */
package linedetail;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import station.detail.StationDetailSheetLambda;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;

public final class StateCollector implements FlowCollector {
    public final int mode;
    public final MutableState state;

    public StateCollector(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 1:
                updateText((String) obj);
                return unit;
            case 2:
                updateText((String) obj);
                return unit;
            case 3:
                updateText((String) obj);
                return unit;
            case 4:
                updateText((String) obj);
                return unit;
            case 0:
                Unit tick = (Unit) obj;
                // Example: a stored 10:00:00 becomes 10:00:01; the emitted Unit carries nothing,
                // only its arrival counts.
                LocalDateTime plusSeconds = ((LocalDateTime) mutableState.getValue()).plusSeconds(1L);
                Intrinsics.checkNotNullExpressionValue(plusSeconds, "plusSeconds(...)");
                mutableState.setValue(plusSeconds);
                return unit;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The state is written only when readFlag differs, so an equal Boolean causes no
                // state write.
                if (StationDetailSheetLambda.readFlag(mutableState) != booleanValue) {
                    mutableState.setValue(Boolean.valueOf(booleanValue));
                }
                return unit;
        }
    }

    /**
     * Every branch writes the same way, and mode 4 lands in default; the state must accept a
     * String here.
     */
    public final Object updateText(String str) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 1:
                mutableState.setValue(str);
                return unit;
            case 2:
                mutableState.setValue(str);
                return unit;
            case 3:
                mutableState.setValue(str);
                return unit;
            default:
                mutableState.setValue(str);
                return unit;
        }
    }
}
