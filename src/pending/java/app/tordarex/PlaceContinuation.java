/*
 * Keeps the state of a suspended SmexRepository.getPlacesForLocality call, including a Place and a
 * boolean, and re-enters that static method with the same repository and this object when resumed.
 */
package app.tordarex;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaceContinuation extends ContinuationImpl {
    public final SmexRepository outer;
    public Place place;
    public boolean cachedPreferences;
    public Object result;
    public int label;
    public Object state;

    public PlaceContinuation(SmexRepository preferenceEncryptor, Continuation continuation) {
        super(continuation);
        this.outer = preferenceEncryptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label; 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        // null and false are passed on resume, and the result passes straight up.
        return SmexRepository.getPlacesForLocality(this.outer, null, false, this);
    }
}
