package app.startup;

public final class ComponentImpl
        implements
        n4.a_2,
        q4.a_2,
        q4.f,
        s4.a_2 {

    public final ComponentImpl self = this;

    public final AppComponent appComponent;

    public pf.a_2 provider;

    public ComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Wrapped with t4.a_2.b around the factory.
        this.provider =
                t4.a_2.b(
                        new HelperProviderFactory());
    }
}
