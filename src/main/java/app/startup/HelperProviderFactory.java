package app.startup;

/**
 * Each get() returns a new p4.h.
 */
public final class HelperProviderFactory implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
