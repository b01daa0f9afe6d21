package app.startup;

/**
 * Hilt's injector entry point for the application (AppComponent implements it): GeneratedApplication
 * casts its component to it before filling App's fields.
 */
public interface AppInjector {
}
