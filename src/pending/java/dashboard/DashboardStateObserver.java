/*
 * Suspend lambda that turns each LocationState into the dashboard's selected place. A LocationFix
 * stores the place of that fix in viewModel.mutableSelectedPlace. Searching, Unavailable and
 * ProviderStatus clear the selection to null. Any other state leaves the selection as it is. Each
 * call builds a fresh instance through create, and the body runs without suspending.
 */
package dashboard;

import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel;

import app.core.UnitResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import app.functions.Lambda2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import location.LocationFix;
import location.LocationState;
import location.ProviderStatus;
import location.Searching;
import location.Unavailable;
import kotlin.ResultKt;

public final class DashboardStateObserver extends SuspendLambda implements Lambda2 {
    /**
     * The LocationState handled by this instance, bound by create.
     */
    public Object value;
    public final DashboardViewModel viewModel;

    public DashboardStateObserver(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per call keeps separate location updates from sharing the value field.
        DashboardStateObserver dashboardStateObserver = new DashboardStateObserver(this.viewModel, continuation);
        dashboardStateObserver.value = obj;
        return dashboardStateObserver;
    }

    @Override
    public final Object invoke(Object locationState, Object continuation) {
        // The cast throws ClassCastException for anything that is not a LocationState. A null
        // state matches none of the branches and leaves the selection unchanged.
        DashboardStateObserver dashboardStateObserver = (DashboardStateObserver) create((LocationState) locationState, (Continuation) continuation);
        UnitResult unit = UnitResult.INSTANCE;
        // The body's return value is ignored; UnitResult is returned whatever the outcome.
        dashboardStateObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LocationState locationState = (LocationState) this.value;
        if (locationState instanceof LocationFix) {
            this.viewModel.mutableSelectedPlace.set(((LocationFix) locationState).getPlace());
        } else if (locationState instanceof Searching ? true : locationState instanceof Unavailable ? true : locationState instanceof ProviderStatus) {
            this.viewModel.mutableSelectedPlace.set(null);
        }
        return UnitResult.INSTANCE;
    }
}
