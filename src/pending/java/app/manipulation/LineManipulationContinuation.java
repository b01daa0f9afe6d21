/*
 * Holds resume state for a suspended removeFavoriteLine call. savedValue and favoriteLine keep
 * values across the suspension, and invokeSuspend stores the result, sets the label's sign bit,
 * then re-enters removeFavoriteLine with a null line and this object.
 */
package app.manipulation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;

import kotlin.coroutines.Continuation;

public final class LineManipulationContinuation extends ContinuationImpl {
    public Object savedValue;
    public FavoriteLine favoriteLine;
    public Object result;
    public int label;
    public final FavoritesRepositoryImpl owner;

    public LineManipulationContinuation(FavoritesRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeFavoriteLine(null, this);
    }
}
