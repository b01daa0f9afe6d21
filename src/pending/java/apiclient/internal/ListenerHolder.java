/*
 * Holds a listener, the Executor its callbacks run on, and the ListenerKey built from it. Both
 * constructors reject a null listener and an empty name, and the Looper form wraps the looper in a
 * LooperExecutor. RegisterOrUnregisterTask clears listener and listenerKey to null on unregister;
 * volatile makes that change visible to other threads that read them.
 */
package apiclient.internal;

import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;

import executors.LooperExecutor;

import java.util.concurrent.Executor;

public final class ListenerHolder {
    public final Executor executor;
    public volatile Object listener;
    public volatile ListenerKey listenerKey;

    public ListenerHolder(Looper looper, Object obj, String listenerName) {
        this.executor = new LooperExecutor(looper);
        if (obj == null) {
            throw new NullPointerException("Listener must not be null");
        }
        this.listener = obj;
        Preconditions.checkNotEmpty(listenerName);
        this.listenerKey = new ListenerKey(obj, listenerName);
    }

    public ListenerHolder(Object obj, String listenerName, Executor executor) {
        // Only this constructor checks the executor; the Looper form always builds its own.
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        this.executor = executor;
        if (obj == null) {
            throw new NullPointerException("Listener must not be null");
        }
        this.listener = obj;
        Preconditions.checkNotEmpty(listenerName);
        this.listenerKey = new ListenerKey(obj, listenerName);
    }
}
