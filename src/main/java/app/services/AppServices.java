package app.services;

/**
 * The disturbance-alarm library as the app's DI graph binds it; {@link DefaultAppServices} loads
 * its Koin modules and holds its repositories.
 */
public interface AppServices {
}
