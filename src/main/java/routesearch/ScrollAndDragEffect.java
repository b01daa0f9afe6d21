/*
 * Effect that starts two independent coroutines in a captured outer scope: ScrollToTopEffect on
 * the list state and ExpandHeaderEffect on the anchored draggable state. create ignores its
 * argument and copies the three captured fields to a fresh instance. invoke runs the body and
 * returns Unit.
 */
package routesearch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ScrollAndDragEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnchoredDraggableState draggableState;
    public final LazyListState listState;
    public final CoroutineScope scope;

    public ScrollAndDragEffect(CoroutineScope coroutineScope, LazyListState lazyListState, AnchoredDraggableState anchoredDraggableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.listState = lazyListState;
        this.draggableState = anchoredDraggableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The receiver passed as obj is dropped; nothing in this effect uses it.
        return new ScrollAndDragEffect(this.scope, this.listState, this.draggableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ScrollAndDragEffect scrollAndDragEffect = (ScrollAndDragEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        scrollAndDragEffect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both launches return immediately, so the two jobs run concurrently and this body
        // finishes before either of them. The jobs belong to scope rather than to the effect's own
        // receiver scope, so their lifetime follows that outer scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ScrollToTopEffect(this.listState).invoke(s, c));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ExpandHeaderEffect(this.draggableState).invoke(s, c));
        return Unit.INSTANCE;
    }
}
