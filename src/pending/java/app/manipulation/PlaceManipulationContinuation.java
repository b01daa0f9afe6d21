/*
 * Holds resume state for a suspended findOrAddFavoriteLine call. savedValue and the LineItem line
 * keep values across the suspension, and invokeSuspend stores the result, sets the label's sign
 * bit, then re-enters with null and this object.
 */
package app.manipulation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import parcel.LineItem;

public final class PlaceManipulationContinuation extends ContinuationImpl {
    public Object savedValue;
    public LineItem line;
    public Object result;
    public int label;
    public final FavoritesRepositoryImpl owner;

    public PlaceManipulationContinuation(FavoritesRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findOrAddFavoriteLine(null, this);
    }
}
