package app.startup;

/**
 * Each get() returns a new RetainedLifecycleImpl.
 */
public final class RetainedLifecycleProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
