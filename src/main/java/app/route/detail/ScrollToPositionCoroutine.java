/*
 * Suspend lambda that scrolls a lazy list once. When no scroll has been requested yet and the
 * stored index is non-negative, it sets the shared request flag and launches
 * ScrollToIndexCoroutine in the given scope. The flag lives in MutableState, so later runs that
 * see it set do nothing. The body does not wait for the scroll.
 */
package app.route.detail;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ScrollToPositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState scrollIndex;
    public final MutableState<Boolean> scrollRequested;
    public final CoroutineScope scope;
    public final LazyListState listState;

    public ScrollToPositionCoroutine(CoroutineScope coroutineScope, MutableState mutableState, MutableIntState mutableIntState, LazyListState lazyListState, Continuation continuation) {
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
        ScrollToPositionCoroutine scrollToPositionCoroutine = (ScrollToPositionCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        scrollToPositionCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // scroll only once, and only to a valid index
        if (!this.scrollRequested.getValue().booleanValue() && this.scrollIndex.getIntValue() >= 0) {
            // The flag is set before the launch, so a rerun before the scroll completes does not
            // start a second scroll. A negative index such as -1 leaves the flag false, so a later
            // run with a valid index still scrolls.
            this.scrollRequested.setValue(Boolean.TRUE);
            // The index is handed over as the state object, not as a number.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollToIndexCoroutine(this.listState, this.scrollIndex));
        }
        return Unit.INSTANCE;
    }
}
