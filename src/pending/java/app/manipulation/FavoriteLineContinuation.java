/*
 * Holds resume state for a suspended insertFavoriteLine call. savedValue and favoriteLine keep
 * values across the suspension, and invokeSuspend stores the result, sets the label's sign bit,
 * then re-enters insertFavoriteLine with a null line and this object.
 */
package app.manipulation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;

import kotlin.coroutines.Continuation;

public final class FavoriteLineContinuation extends ContinuationImpl {
    public Object savedValue;
    public FavoriteLine favoriteLine;
    public Object result;
    public int label;
    public final FavoritesRepositoryImpl owner;

    public FavoriteLineContinuation(FavoritesRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertFavoriteLine(null, this);
    }
}
