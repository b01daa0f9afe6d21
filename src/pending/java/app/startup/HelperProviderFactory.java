package app.startup;

/**
 * Each get() returns a new p4.h.
 */
public final class HelperProviderFactory implements pf.a_2 {
    @Override
    public final Object get() {
        return new p4.h();
    }
}
