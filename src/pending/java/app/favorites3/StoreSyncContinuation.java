/*
 * Keeps the state of a suspended PlaceSyncImpl.loadPlacesFromPreferences call between suspensions,
 * including an iterator, a collection, a flag and a Parcelable. Resuming stores the value it was
 * resumed with and calls loadPlacesFromPreferences again with this object.
 */
package app.favorites3;

import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** State of a suspended PlaceSyncImpl.loadPlacesFromPreferences call. */
public final class StoreSyncContinuation extends ContinuationImpl {
    public final PlaceSyncImpl outer;
    public PlaceSyncImpl store;
    public PlaceSyncImpl nextStore;
    public Iterator iterator;
    public Collection items;
    public Object result;
    public Object current;
    public boolean flag;
    public Object value;
    public Parcelable parcelable;
    public int label;

    /** Creates the continuation. */
    public StoreSyncContinuation(PlaceSyncImpl sync, Continuation _continuation) {
        super(_continuation);
        this.outer = sync;
    }

    /** Resumes operation. */
    @Override
    public final Object invokeSuspend(Object result_) {
        this.result = result_;
        // Sets only the top bit of label; for example 2 becomes Integer.MIN_VALUE + 2.
        label |= Integer.MIN_VALUE;
        // null and false are passed on resume; the call is given this object as its continuation,
        // and its return value goes straight up.
        return this.outer.loadPlacesFromPreferences(null, false, this);
    }
}
