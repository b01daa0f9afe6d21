/*
 * Holds the state of a suspended DepartureViewModel.fetchDepartures call for one view model, fixed
 * at construction. On resume, invokeSuspend stores the outcome in result, sets the top bit of
 * label and calls fetchDepartures again for that view model, passing null, false and this
 * continuation.
 */
package app.departure;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel;

import kotlin.coroutines.Continuation;

import app.flow.transform.PlaceFlow;

public final class LoadDeparturesContinuation extends ContinuationImpl {
    public boolean searchExtended;
    public PlaceFlow savedState;
    public DepartureViewModel savedViewModel;
    public int label;
    public Object result;
    public final DepartureViewModel viewModel;

    public LoadDeparturesContinuation(DepartureViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return DepartureViewModel.fetchDepartures(viewModel, null, false, this);
    }
}
