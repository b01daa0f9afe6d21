/*
 * Keeps the state of a suspended FavoriteLineRefresherImpl.refreshFavoriteLines call between
 * suspensions, including an iterator, a collection and the current favorite line. Resuming records
 * the value it was resumed with and re-enters refreshFavoriteLines with this same object.
 */
package app.favorites3;

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State of a suspended refreshFavoriteLines call. */
public final class FavoriteLinesContinuation extends ContinuationImpl {
    public final FavoriteLineRefresherImpl outer;
    public FavoriteLineRefresherImpl store;
    public Iterator iterator;
    public Collection items;
    public Object result;
    public FavoriteLine favorite;
    public int label;

    /** Creates the continuation. */
    public FavoriteLinesContinuation(FavoriteLineRefresherImpl source, Continuation _continuation) {
        super(_continuation);
        // outer is the refresher that resuming calls back into.
        this.outer = source;
    }

    /** Resumes operation. */
    @Override
    public final Object invokeSuspend(Object result_) {
        result = result_;
        // Sets only the top bit; label 1 becomes Integer.MIN_VALUE + 1, with the lower bits
        // unchanged.
        label |= Integer.MIN_VALUE;
        // The return value, the suspension marker or a result, goes straight to the caller.
        return outer.refreshFavoriteLines(this);
    }
}
