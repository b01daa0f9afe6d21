package app.route.detail;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

/**
 * Scrolls the list to a saved index at most once per screen.
 */
public final class ScrollToPositionCoroutine extends wf.h implements dg.n_2 {
    public final MutableIntState scrollIndex;
    public final MutableState<Boolean> scrollRequested;
    public final aj.d0_2 scope;
    public final LazyListState listState;

    public ScrollToPositionCoroutine(aj.d0_2 coroutineScope, MutableState mutableState, MutableIntState mutableIntState, LazyListState lazyListState, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.scrollRequested = mutableState;
        this.scrollIndex = mutableIntState;
        this.listState = lazyListState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollToPositionCoroutine(this.scope, this.scrollRequested, this.scrollIndex, this.listState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScrollToPositionCoroutine scrollToPositionCoroutine = (ScrollToPositionCoroutine) create((aj.d0_2) scope, (Continuation) continuation);
        qf.z_2 unit = qf.z_2.a;
        scrollToPositionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(result);
        // scroll only once, and only to a valid index
        if (!this.scrollRequested.getValue().booleanValue() && this.scrollIndex.getIntValue() >= 0) {
            // The flag is set before the scroll is launched, so a rerun of this effect cannot
            // start a second scroll.
            this.scrollRequested.setValue(Boolean.TRUE);
            db.b_2.d0(this.scope, null, 0, new ScrollToIndexCoroutine(this.listState, this.scrollIndex, null), 3);
        }
        return qf.z_2.a;
    }
}
