package app.config3;

/**
 * The ticket-store library as the app's DI graph binds it; {@link AppServices} loads its Koin
 * modules and holds its subscription manager and token services.
 */
public interface AidaProvider {
}
