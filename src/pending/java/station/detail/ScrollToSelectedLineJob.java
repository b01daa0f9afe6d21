/*
 * Coroutine body tied to an ExpandableSheetState and a LazyListState. create stores the receiving
 * scope on the new copy, and invokeSuspend uses it. When the sheet reports that it is not visible,
 * it hands that scope and a new ScrollToTopCoroutine over listState to db.b_2.d0; when the sheet
 * is visible, nothing happens. It completes with Unit right away.
 */
package station.detail;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;

import ui.component.ExpandableSheetState;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ScrollToSelectedLineJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LazyListState listState;
    public Object scope;
    public final ExpandableSheetState state;

    public ScrollToSelectedLineJob(ExpandableSheetState expandablesheetstate, LazyListState lazyliststate, Continuation continuation) {
        super(2, continuation);
        state = expandablesheetstate;
        listState = lazyliststate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScrollToSelectedLineJob job = new ScrollToSelectedLineJob(state, listState, continuation);
        // scope is set only here, not in the constructor, so invokeSuspend sees a scope only when
        // the job was started through create or invoke.
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((ScrollToSelectedLineJob)create((CoroutineScope)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        if (!state.isVisible())
            db.b_2.d0(coroutineScope, null, 0, new ScrollToTopCoroutine(listState, null), 3);
        return Unit.INSTANCE;
    }
}
