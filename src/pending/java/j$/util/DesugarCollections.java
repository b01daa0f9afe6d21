/*
 * Runs operations on Collections.synchronizedCollection and synchronizedList wrappers while
 * holding the wrapper's own lock, reaching its private fields through reflection; the error
 * messages name these operations forEach, removeIf and sort. Once per class load, the static
 * initializer looks up the wrapper classes, a lock field named mutex, a field named c and two
 * constructors, and makes each member it finds accessible. Each failed lookup leaves its field
 * null. Each operation reads the inner collection through d and synchronizes on the object held in
 * c when that field exists, or calls without any lock when it does not.
 */
package j$.util;

import j$.util.function.Consumer;
import j$.util.function.Predicate;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;

public class DesugarCollections {
    /**
     * Runtime class of a synchronizedCollection wrapper; the field and constructor lookups below
     * are made on it.
     */
    public static final Class a;
    /**
     * Runtime class of a synchronizedList wrapper; it is only recorded here.
     */
    static final Class b;
    /**
     * The wrapper's mutex field, or null when the platform class has none; null sends every
     * operation down the unlocked path.
     */
    private static final Field c;
    /**
     * The wrapper's field named c, read as the inner collection that the operations act on.
     */
    private static final Field d;
    /**
     * f is the (Set, Object) constructor of the synchronizedSet class and e is the (Collection,
     * Object) constructor of a; each is null when missing, and this class only sets them up.
     */
    static final Constructor f;
    static final Constructor e;

    /**
     * Reads the lock object through c and synchronizes on it, the object the wrapper's own methods
     * lock, then hands the inner collection and the consumer to Collection$_EL.a.
     */
    public static void c(Iterable iterable, Consumer consumer) {
        Field field = c;
        // No mutex field was found, so the call runs without any lock.
        if (field == null) {
            try {
                Collection$_EL.a((java.util.Collection) d.get(iterable), consumer);
                return;
            } catch (IllegalAccessException e) {
                // Reflection access failures are rethrown as an unchecked Error, so callers need
                // no checked handling.
                throw new Error("Runtime illegal access in synchronized collection forEach fall-back.", e);
            }
        }
        try {
            synchronized (field.get(iterable)) {
                Collection$_EL.a((java.util.Collection) d.get(iterable), consumer);
            }
        } catch (IllegalAccessException e2) {
            throw new Error("Runtime illegal access in synchronized collection forEach.", e2);
        }
    }

    /**
     * Same locking pattern as c, returning the result of Collection$_EL.removeIf while the lock is
     * still held.
     */
    static boolean d(java.util.Collection collection, Predicate predicate) {
        Field field = c;
        if (field == null) {
            try {
                return Collection$_EL.removeIf((java.util.Collection) d.get(collection), predicate);
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized collection removeIf fall-back.", e);
            }
        }
        try {
            synchronized (field.get(collection)) {
                return Collection$_EL.removeIf((java.util.Collection) d.get(collection), predicate);
            }
        } catch (IllegalAccessException e2) {
            throw new Error("Runtime illegal access in synchronized collection removeIf.", e2);
        }
    }

    /**
     * Same pattern for lists: takes the lock, then passes the inner list and the comparator to
     * m.r.
     */
    static void e(java.util.List list, java.util.Comparator comparator) {
        Field field = c;
        if (field == null) {
            try {
                m.r((java.util.List) d.get(list), comparator);
                return;
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized collection sort fall-back.", e);
            }
        }
        try {
            synchronized (field.get(list)) {
                m.r((java.util.List) d.get(list), comparator);
            }
        } catch (IllegalAccessException e2) {
            throw new Error("Runtime illegal access in synchronized list sort.", e2);
        }
    }

    /**
     * Returns a new d built around map; no reflection is involved.
     */
    public static <K, V> java.util.Map<K, V> synchronizedMap(java.util.Map<K, V> map) {
        return new d(map);
    }

    static {
        Field field;
        // Throwaway wrappers are built only to learn their runtime classes, which are private
        // nested classes of java.util.Collections.
        Class<?> cls = Collections.synchronizedCollection(new ArrayList()).getClass();
        a = cls;
        b = Collections.synchronizedList(new LinkedList()).getClass();
        try {
            // Each lookup catches its own exception, so one missing member does not stop the
            // others.
            field = cls.getDeclaredField("mutex");
        } catch (NoSuchFieldException unused) {
            field = null;
        }
        c = field;
        if (field != null) {
            // setAccessible is needed because these are private members of java.util classes.
            field.setAccessible(true);
        }
        Field field2 = null;
        try {
            field2 = a.getDeclaredField("c");
        } catch (NoSuchFieldException unused2) {
        }
        d = field2;
        if (field2 != null) {
            field2.setAccessible(true);
        }
        Constructor constructor = null;
        try {
            constructor = Collections.synchronizedSet(new HashSet()).getClass().getDeclaredConstructor(new Class[]{java.util.Set.class, Object.class});
        } catch (NoSuchMethodException unused3) {
        }
        f = constructor;
        if (constructor != null) {
            constructor.setAccessible(true);
        }
        Constructor constructor2 = null;
        try {
            constructor2 = a.getDeclaredConstructor(new Class[]{java.util.Collection.class, Object.class});
        } catch (NoSuchMethodException unused4) {
        }
        e = constructor2;
        if (constructor2 != null) {
            constructor2.setAccessible(true);
        }
    }
}
