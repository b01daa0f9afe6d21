/*
 * Holds the suspended state of a lookupCoordinate call on PrivarelRepositoryImpl. On resume,
 * invokeSuspend stores the value in result and re-enters lookupCoordinate with this object, which
 * continues from the step in label.
 */
package app.journey.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import de.zenbetro.info.repositories.repository.location.Coordinate;

import kotlin.coroutines.Continuation;

import app.places.PlaceType;

import sync.MutexOwner;

public final class ResolveCoordinateContinuation extends ContinuationImpl {
    /**
     * L$0 to L$3 keep the repository, coordinate, place type and mutex owner across a suspension,
     * so the call can use them after resuming.
     */
    public PrivarelRepositoryImpl L$0;
    public Coordinate L$1;
    public PlaceType L$2;
    public MutexOwner L$3;
    public Object result;
    public int label;
    public final PrivarelRepositoryImpl this$0;

    public ResolveCoordinateContinuation(PrivarelRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this$0.lookupCoordinate(null, null, this);
    }
}
