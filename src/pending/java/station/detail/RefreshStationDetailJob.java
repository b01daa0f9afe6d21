package station.detail;

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel;

import kotlin.coroutines.Continuation;

/**
 * Coroutine body that asks the view model to refresh once.
 */
public final class RefreshStationDetailJob extends wf.h implements dg.n_2 {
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
        obj = ((RefreshStationDetailJob)create((aj.d0_2)obj, (Continuation)completion)).invokeSuspend(qf.z_2.a);
        return ((Object) (obj));
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = vf.a_2.COROUTINE_SUSPENDED;
        if_.j_2.R(obj);
        viewModel.refresh();
        return qf.z_2.a;
    }
}
