package app.di2;

/**
 * The route-update library as the app's DI graph binds it; {@link AppModule} loads its Koin
 * module and holds its route repository.
 */
public interface AppComponent {
}
