package app.route.detail;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;

/**
 * Scrolls the list back to the top once the panel is collapsed and the watched state is false.
 */
public final class AutoScrollCoroutine extends wf.h implements dg.n_2 {
    public final boolean isExpanded;
    public final aj.d0_2 scope;
    public final State<Boolean> visibleState;
    public final LazyListState listState;

    public AutoScrollCoroutine(boolean isExpanded, aj.d0_2 coroutineScope, State state, LazyListState lazyListState, Continuation continuation) {
        super(2, continuation);
        this.isExpanded = isExpanded;
        this.scope = coroutineScope;
        this.visibleState = state;
        this.listState = lazyListState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AutoScrollCoroutine(this.isExpanded, this.scope, this.visibleState, this.listState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AutoScrollCoroutine autoScrollCoroutine = (AutoScrollCoroutine) create((aj.d0_2) scope, (Continuation) continuation);
        qf.z_2 unit = qf.z_2.a;
        autoScrollCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vf.a_2 coroutineSingletons = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(result);
        // Nothing happens while the panel is expanded, so the user's scroll position is kept.
        if (!this.isExpanded && !this.visibleState.getValue().booleanValue()) {
            db.b_2.d0(this.scope, null, 0, new ScrollToTopCoroutine(this.listState, null), 3);
        }
        return qf.z_2.a;
    }
}
