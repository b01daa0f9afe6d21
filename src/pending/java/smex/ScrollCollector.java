/*
 * Coroutine body that, when run, launches a ScrollToTopCoroutine bound to the list state and an
 * ExpandHeaderCoroutine bound to the drag state as two separate jobs in the captured scope. Both
 * use an empty extra context and default start, so they run concurrently and this body returns
 * without waiting for either. create copies the scope, list state and drag state references into a
 * new instance for each continuation.
 */
package smex;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ScrollCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnchoredDraggableState dragState;

    public final LazyListState listState;

    public final CoroutineScope scope;

    public ScrollCollector(CoroutineScope scope, LazyListState listState, AnchoredDraggableState dragState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.listState = listState;
        this.dragState = dragState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollCollector(scope, listState, dragState, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The argument is cast and then ignored; both jobs are launched in the scope captured at
        // construction, so their lifetime follows that scope, not the one passed here.
        return ((ScrollCollector) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Each coroutine object is built with a null continuation; launch starts it through its
        // own create.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToTopCoroutine(listState, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpandHeaderCoroutine(dragState, null));
        return Unit.INSTANCE;
    }
}
