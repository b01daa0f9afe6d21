/*
 * Presents constructor arguments as a map from KParameter to value, backed by a values array
 * indexed by each parameter's index. A slot holding Sentinel.ABSENT counts as missing, so
 * containsKey, get and the entry set skip it, while a stored null still counts as present. Keys
 * that are not KParameter are treated as absent rather than rejected, except in put.
 */
package app.json.binding;


import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kg.KParameter;

import kotlin.reflect.jvm.internal.KParameterImpl;

import rf.AbstractMutableMap;
import kotlin.collections.CollectionsKt;

public final class ArgumentMap extends AbstractMutableMap {
    public final List parameterKeys;
    public final Object[] values;

    public ArgumentMap(List parameterKeys, Object[] values) {
        super();

        Intrinsics.checkNotNullParameter(parameterKeys, "parameterKeys");
        this.parameterKeys = parameterKeys;
        this.values = values;
    }

    public final boolean containsKey(Object key) {
        if (!(key instanceof KParameter)) {
            return false;
        }

        KParameter p = (KParameter) key;

        Intrinsics.checkNotNullParameter(p, "key");

        // The index comes from KParameterImpl, so every key must be that implementation and its
        // index must lie inside values.
        return this.values[((KParameterImpl) p).getIndex()] != Sentinel.ABSENT;
    }

    public final Object get(Object key) {
        if (!(key instanceof KParameter)) {
            return null;
        }

        KParameter p = (KParameter) key;

        Intrinsics.checkNotNullParameter(p, "key");

        Object value = this.values[((KParameterImpl) p).getIndex()];

        // A stored null and an absent slot both return null here; containsKey tells them apart.
        if (value != Sentinel.ABSENT) {
            return value;
        } else {
            return null;
        }
    }

    public final Set getEntries() {
        Iterable keys = this.parameterKeys;
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(keys, 10));
        int nextIndex = 0;

        // Pairs each key with the slot at its position in parameterKeys: keys [a, b, c] with
        // values [1, ABSENT, null] yield a=1 and c=null.
        for (Object item : keys) {
            int index = nextIndex;
            nextIndex = nextIndex + 1;

            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            KParameter p = (KParameter) item;

            entries.add(new AbstractMap.SimpleEntry(p, this.values[index]));
        }

        // LinkedHashSet keeps the parameter order in the result.
        Set entrySet = new LinkedHashSet();

        for (Object item : entries) {
            if (((AbstractMap.SimpleEntry) item).getValue() != Sentinel.ABSENT) {
                entrySet.add(item);
            }
        }

        return entrySet;
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof KParameter)) {
            return defaultValue;
        }

        KParameter p = (KParameter) key;
        Object fallback = defaultValue;

        return super.getOrDefault(p, fallback);
    }

    /**
     * Stores nothing: the cast requires a KParameter key, and the call always returns null.
     */
    public final Object put(Object key, Object value) {
        Intrinsics.checkNotNullParameter((KParameter) key, "key");

        return null;
    }

    public final Object remove(Object key) {
        if (!(key instanceof KParameter)) {
            return null;
        }

        KParameter p = (KParameter) key;

        return super.remove(p);
    }

    public final boolean remove(Object key, Object value) {
        if (!(key instanceof KParameter)) {
            return false;
        }

        KParameter p = (KParameter) key;

        return super.remove(p, value);
    }
}
