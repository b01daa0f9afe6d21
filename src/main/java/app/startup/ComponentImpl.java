/*
 * Retained component that holds the app component and a provider of one retained lifecycle, which
 * the constructor builds once.
 */
package app.startup;

public final class ComponentImpl
        implements
        app.viewmodel.ApiKey,
        app.viewmodel.RetainedLifecycleEntryPoint,
        dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.internal.GeneratedComponent {

    public final ComponentImpl self = this;

    public final AppComponent appComponent;

    /**
     * Set only in the constructor; gets after the first return the same lifecycle instance.
     */
    public javax.inject.Provider provider;

    public ComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped with DoubleCheck around the factory: one retained lifecycle per component.
        this.provider =
                dagger.internal.DoubleCheck.provider(
                        new RetainedLifecycleProvider());
    }
}
