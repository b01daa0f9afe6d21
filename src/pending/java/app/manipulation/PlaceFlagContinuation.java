/*
 * Holds resume state for a suspended savePlace call. The repository, place, last, type and flag
 * fields keep values across the suspension, and invokeSuspend stores the result, sets the label's
 * sign bit, then re-enters savePlace with null, false and this object.
 */
package app.manipulation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.coroutines.Continuation;

public final class PlaceFlagContinuation extends ContinuationImpl {
    public FavoritesRepositoryImpl repository;
    public Place place;
    public Place last;
    public ManipulationType type;
    public boolean flag;
    public Object result;
    public int label;
    public final FavoritesRepositoryImpl owner;

    public PlaceFlagContinuation(FavoritesRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.savePlace(null, false, this);
    }
}
