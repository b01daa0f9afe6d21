/*
 * Holds the suspended state of StationListFetcher.listStations: label records where it resumes and
 * result holds the value it resumed with.
 */
package app.privarel.remote;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public final StationListFetcher fetcher;

    public SecondStepContinuation(StationListFetcher stationListFetcher, Continuation continuation) {
        super(continuation);
        fetcher = stationListFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so listStations, called here with null first,
        // reuses this object instead of allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return fetcher.listStations(null, this);
    }
}
