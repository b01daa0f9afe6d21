package station.detail;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;

import ui.component.ExpandableSheetState;

/**
 * Coroutine body that, while the sheet is hidden, scrolls the list back to the top.
 */
public final class ScrollToSelectedLineJob extends wf.h implements dg.n_2 {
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
        // Keeps the scope the job was created with, so the scroll can be launched as a child of
        // it.
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((ScrollToSelectedLineJob)create((aj.d0_2)obj, (Continuation)completion)).invokeSuspend(qf.z_2.a);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        aj.d0_2 coroutineScope = (aj.d0_2) scope;
        // Skipped while the sheet is visible, so a scroll never fights with the open sheet.
        if (!state.isVisible())
            db.b_2.d0(coroutineScope, null, 0, new ScrollToTopCoroutine(listState, null), 3);
        return qf.z_2.a;
    }
}
