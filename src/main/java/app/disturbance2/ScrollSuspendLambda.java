/*
 * Coroutine body that starts two sibling coroutines in the given scope: one scrolls the lazy list
 * back to its top, and the other expands the header through the anchored drag state. Both are
 * launched with an empty context and the default start mode, so they run at the same time, and the
 * body returns without waiting for either of them.
 */
package app.disturbance2;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.internal.Intrinsics;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ScrollSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnchoredDraggableState dragState;
    public final LazyListState listState;
    /**
     * This outer scope owns both launched jobs; they are not children of this coroutine, so they
     * keep running after this body has returned.
     */
    public final CoroutineScope scope;

    public ScrollSuspendLambda(CoroutineScope coroutineScope, LazyListState lazyListState, AnchoredDraggableState anchoredDraggableState, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.listState = lazyListState;
        this.dragState = anchoredDraggableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollSuspendLambda(this.scope, this.listState, this.dragState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create returns a fresh instance with the same captured state, tied to the new
        // continuation.
        ScrollSuspendLambda scrollSuspendLambda = (ScrollSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        scrollSuspendLambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Launching the two jobs, rather than calling the functions one after the other, lets the
        // scroll and the header animation overlap instead of running in sequence.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ScrollToTopCoroutineKt.ScrollToTopCoroutine(this.listState, continuation));
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ExpandHeaderCoroutineKt.ExpandHeaderCoroutine(this.dragState, continuation));
        return Unit.INSTANCE;
    }
}
