/*
 * Holds resume state for a suspended findMatchingPlace call. savedValue and source keep values
 * across the suspension, and invokeSuspend stores the result, sets the label's sign bit, then
 * re-enters findMatchingPlace with null and this object.
 */
package app.manipulation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.places.LocationSource;

public final class StateContinuation extends ContinuationImpl {
    public Object savedValue;
    public LocationSource source;
    public Object result;
    public int label;
    public final FavoritesRepositoryImpl owner;

    public StateContinuation(FavoritesRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findMatchingPlace(null, this);
    }
}
