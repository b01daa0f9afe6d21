/*
 * Coroutine body that asks the captured StationDetailViewModel to refresh. create builds a new
 * instance with the same view model for each continuation, and invoke creates it and runs it with
 * Unit. refresh is called as a plain method, so invokeSuspend calls it once and completes with
 * Unit without suspending.
 */
package station.detail;

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RefreshStationDetailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StationDetailViewModel viewModel;

    public RefreshStationDetailJob(StationDetailViewModel stationdetailviewmodel, Continuation continuation) {
        super(2, continuation);
        viewModel = stationdetailviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new RefreshStationDetailJob(viewModel, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        obj = ((RefreshStationDetailJob)create((CoroutineScope)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
