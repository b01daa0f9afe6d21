/*
 * Caches the first result of a wrapped provider so that every later get returns that same object.
 * The delegate runs under this provider's lock, and the provider drops its reference to the
 * delegate once a value is stored.
 */
package inject;

import provider.Provider;

public final class SingletonProvider implements Provider {
    /**
     * Sentinel distinct from null, so a delegate that returns null is still cached and never
     * called again.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider delegate;

    public SingletonProvider(BoundProvider delegate) {
        this.delegate = delegate;
    }

    /** Returns a provider that will invoke {@code delegate} at most once. */
    public static Provider of(BoundProvider delegate) {
        if ((Object) delegate instanceof SingletonProvider) {
            return delegate;
        }
        return new SingletonProvider(delegate);
    }

    @Override
    public final Object get() {
        Object result = instance;
        // Double-checked locking: the volatile read skips the lock once a value exists, and the
        // re-read inside the lock stops two threads from both calling the delegate.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();

                    // The lock is reentrant, so a delegate that calls get again on the same thread
                    // may already have stored a value; a different object there would mean two
                    // instances.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                      "Scoped provider was invoked recursively returning "
                                    + "different results: " + currentInstance + " & " + result
                                    + ". This is likely due to a circular dependency.");
                    }

                    instance = result;

                    // Null out the reference to the provider.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
