/*
 * Coroutine body that publishes a RefreshDoneState to the view model's mapState. It reads the
 * current time from the view model's ntpTimeRepository and formats the captured time against it
 * with DateTimeConverter.format. It sets the result as the new mapState value and completes with
 * Unit without suspending.
 */
package station.detail;

import datetime.DateTimeConverter;

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class UpdateStationTimeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalDateTime time;
    public final StationDetailViewModel viewModel;

    public UpdateStationTimeJob(StationDetailViewModel stationdetailviewmodel, LocalDateTime localdatetime, Continuation continuation) {
        super(2, continuation);
        viewModel = stationdetailviewmodel;
        time = localdatetime;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return (new UpdateStationTimeJob(viewModel, time, continuation));
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument is cast to Unit rather than CoroutineScope, so invoke accepts only
        // Unit or null there; anything else throws ClassCastException.
        obj = ((UpdateStationTimeJob)create((Unit)obj, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StationDetailViewModel model = viewModel;
        // now is read each time the body runs, while time stays fixed for the job, so running the
        // same job later formats the same time against a later now.
        LocalDateTime now = model.ntpTimeRepository.toLocalDateTime();
        model.mapState.setValue(new RefreshDoneState(DateTimeConverter.format(time, now)));
        return Unit.INSTANCE;
    }
}
