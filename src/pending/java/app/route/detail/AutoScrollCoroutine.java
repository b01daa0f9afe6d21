/*
 * Suspend lambda that scrolls a lazy list back to the top when the content is not expanded and the
 * observed boolean state reads false. Otherwise it does nothing. The scroll runs in a separate
 * ScrollToTopCoroutine launched in the given scope, so this body returns at once without waiting.
 */
package app.route.detail;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class AutoScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isExpanded;
    public final CoroutineScope scope;
    public final State<Boolean> visibleState;
    public final LazyListState listState;

    public AutoScrollCoroutine(boolean isExpanded, CoroutineScope coroutineScope, State state, LazyListState lazyListState, Continuation continuation) {
        super(2, continuation);
        this.isExpanded = isExpanded;
        this.scope = coroutineScope;
        this.visibleState = state;
        this.listState = lazyListState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies every captured value into a new instance, and invoke runs that copy. The
        // value argument is not used.
        return new AutoScrollCoroutine(this.isExpanded, this.scope, this.visibleState, this.listState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AutoScrollCoroutine autoScrollCoroutine = (AutoScrollCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        autoScrollCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // isExpanded is fixed when the lambda is built, while visibleState is read at the moment
        // it runs. Either an expanded layout or a true state value skips the scroll.
        if (!this.isExpanded && !this.visibleState.getValue().booleanValue()) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToTopCoroutine(this.listState, null));
        }
        return Unit.INSTANCE;
    }
}
