/*
 * Suspend block that, when run, launches two sibling coroutines in the scope captured at
 * construction: ScrollToTopCoroutine with the list state and ExpandHeaderCoroutine with the
 * anchored draggable state. It returns right after launching and waits for neither, so the two run
 * concurrently. The scope given when it runs only satisfies a cast; the captured scope, not that
 * one, owns both children.
 */
package favorites.setplace;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LazyListScrollCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final AnchoredDraggableState draggableState;

    public LazyListScrollCoroutine(CoroutineScope scope, LazyListState lazyListState, AnchoredDraggableState anchoredDraggableState, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.listState = lazyListState;
        this.draggableState = anchoredDraggableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LazyListScrollCoroutine(this.scope, this.listState, this.draggableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws before anything launches.
        return ((LazyListScrollCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = this.scope;
        // EmptyCoroutineContext and DEFAULT start mean each child uses the captured scope's
        // context and is scheduled at once; cancelling that scope cancels both.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToTopCoroutine(this.listState));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpandHeaderCoroutine(this.draggableState));
        return Unit.INSTANCE;
    }
}
