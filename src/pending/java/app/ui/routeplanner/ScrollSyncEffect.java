/*
 * Coroutine body that, when run, starts two independent child jobs in the captured scope, one
 * built from the list state and one built from the draggable state. create copies the three
 * captured references into a fresh instance, and invoke runs it immediately. Neither job is
 * awaited, so invokeSuspend returns before either one finishes.
 */
package app.ui.routeplanner;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

@SuppressWarnings("unchecked")
public final class ScrollSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {

	public final CoroutineScope scope;
	public final LazyListState listState;
	public final AnchoredDraggableState draggableState;

	public ScrollSyncEffect(CoroutineScope coroutineScope, LazyListState lazyListState,
											  AnchoredDraggableState anchoredDraggableState, Continuation continuation) {
		super(2, continuation);
		this.scope = coroutineScope;
		this.listState = lazyListState;
		this.draggableState = anchoredDraggableState;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		CoroutineScope scope = this.scope;
		LazyListState listState = this.listState;
		AnchoredDraggableState draggableState = this.draggableState;

		return new ScrollSyncEffect(scope, listState, draggableState, continuation);
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		ScrollSyncEffect effect = (ScrollSyncEffect) create((CoroutineScope) p0, (Continuation) p1);
		Unit unit = Unit.INSTANCE;
		effect.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		// throwOnFailure rethrows an exception carried by the resumed result before any job is
		// launched.
		ResultKt.throwOnFailure(obj);

		ScrollToTopContinuation scrollToTop = new ScrollToTopContinuation(listState, (Continuation) null);
		CoroutineScope scope = this.scope;

		// Launching into the captured scope rather than running the work inline lets the two
		// actions run concurrently; with the default start both are scheduled at once, and this
		// code does not fix which one finishes first.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollToTop);

		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateToHeaderContinuation(draggableState, (Continuation) null));

		return Unit.INSTANCE;

	}
}
