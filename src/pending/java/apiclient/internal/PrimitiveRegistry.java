/*
 * Holds two maps, constructors and wrappers, that are used in two ways. Registration methods allow
 * one entry per key and insist that a repeat registration is equal to the first. ApiMethodTask and
 * PendingCompletionListener instead track pending ResultSources in wrappers, each mapped to a
 * Boolean that notifyFailure reads. Mode 1 gives plain HashMaps, and any other mode gives
 * synchronized WeakHashMaps whose keys can be collected once nothing else references them.
 */
package apiclient.internal;

import com.google.android.gms.common.api.Status;

import crypto.WrapperSpec;

import tasks.ResultSource;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class PrimitiveRegistry {
    public final Map constructors;
    public final Map wrappers;

    public PrimitiveRegistry(int mode) {
        if (mode != 1) {
            // Weak keys let an abandoned ResultSource drop out even if its completion listener
            // never runs.
            this.constructors = Collections.synchronizedMap(new WeakHashMap());
            this.wrappers = Collections.synchronizedMap(new WeakHashMap());
            return;
        }
        this.constructors = new HashMap();
        this.wrappers = new HashMap();
    }

    public final void registerConstructor(com.google.crypto.tink.internal.q_2 primitiveConstructor) {
        try {
            com.google.crypto.tink.internal.t_2 key = new com.google.crypto.tink.internal.t_2(primitiveConstructor.a, primitiveConstructor.b);
            Map map = this.constructors;
            if (map.containsKey(key)) {
                com.google.crypto.tink.internal.q_2 existing = (com.google.crypto.tink.internal.q_2) map.get(key);
                // Equality is checked in both directions, so an asymmetric equals cannot let a
                // different constructor replace the registered one.
                if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ".concat(key.toString()));
                }
                // An equal duplicate is accepted silently, and the first instance stays
                // registered.
                return;
            }
            map.put(key, primitiveConstructor);
        } catch (Throwable th) {
            // rethrow lets the checked GeneralSecurityException escape a method that declares no
            // throws clause.
            throw rethrow(th);
        }
    }

    public final void registerWrapper(WrapperSpec wrapper) {
        try {
            if (wrapper == null) {
                throw new NullPointerException("wrapper must be non-null");
            }
            Class keyClass = wrapper.getKeyClass();
            Map map = this.wrappers;
            if (map.containsKey(keyClass)) {
                WrapperSpec existing = (WrapperSpec) map.get(keyClass);
                if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                    String str = String.valueOf(keyClass);
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + str);
                }
            } else {
                map.put(keyClass, wrapper);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void notifyFailure(boolean all, Status status) {
        HashMap map;
        synchronized (this.constructors) {
            // Iterating a synchronizedMap requires holding its lock, so each map is copied under
            // its own lock and the copies are walked outside it.
            map = new HashMap(this.constructors);
        }
        HashMap map2;
        synchronized (this.wrappers) {
            map2 = new HashMap(this.wrappers);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (all || (Boolean) entry.getValue()) {
                androidx.compose.runtime.changelist.a_2.B(entry.getKey());
                throw null;
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
            // With all false, only entries mapped to TRUE are failed; for example, wrappers {a:
            // TRUE, b: FALSE} fails a and leaves b pending.
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((ResultSource) entry.getKey()).setException(new com.google.android.gms.common.api.e_2(status));
        }
    }

    /**
     * Takes HashMap copies of the source's two maps, so later changes to either side do not reach
     * the other.
     */
    public PrimitiveRegistry(com.google.crypto.tink.internal.u_2 source) {
        this.constructors = new HashMap(source.a);
        this.wrappers = new HashMap(source.b);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type, which lets any Throwable be thrown; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
