/*
 * Scrolls the list back to its top when the bottom sheet is not visible at the moment the body
 * runs. The scroll is a separate coroutine launched in the stored scope. This body returns at
 * once, and the scroll's lifetime follows that scope rather than this effect. invoke copies
 * through create and runs the body once.
 */
package app.home.dashboard;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListState;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import ui.component.ExpandableSheetState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LazyListScrollEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpandableSheetState bottomSheetState;
    public final CoroutineScope scope;
    /**
     * Passed to the scroll coroutine and read nowhere else.
     */
    public final LazyListState listState;

    public LazyListScrollEffect(ExpandableSheetState bottomSheetState, CoroutineScope scope, LazyListState listState, Continuation completion) {
        super(2, completion);

        this.bottomSheetState = bottomSheetState;
        this.scope = scope;
        this.listState = listState;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new LazyListScrollEffect(this.bottomSheetState, this.scope, listState, continuation);
    }

    public final Object invoke(Object obj, Object continuation) {
        final LazyListScrollEffect lazyListScrollEffect = (LazyListScrollEffect) this.create((CoroutineScope) obj, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        lazyListScrollEffect.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        // When the sheet is visible nothing happens, and the list position is left as it is.
        if (!this.bottomSheetState.isVisible()) {
            ScrollToTopContinuation scrollToTop = new ScrollToTopContinuation(listState, null);

            // EmptyCoroutineContext adds nothing, so the scroll runs with the scope's own context.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollToTop);
        }

        return Unit.INSTANCE;
    }
}
