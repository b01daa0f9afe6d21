package app.di;

/**
 * The journey-planner init library as the app's DI graph binds it; {@link AppModule} loads its
 * Koin modules and holds its initializer.
 */
public interface AppService {
}
