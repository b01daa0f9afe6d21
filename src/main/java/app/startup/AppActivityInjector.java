package app.startup;

/**
 * Hilt's injector entry point for AppActivity (the activity's component, ViewModelRegistry,
 * implements it): ActivityContextListener casts the component to it before filling the fields.
 */
public interface AppActivityInjector {
}
