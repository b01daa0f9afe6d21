package app.setup;

/**
 * The line library as the app's DI graph binds it; {@link ApiSetup} loads its Koin modules and
 * holds its line repository and station search.
 */
public interface ApiProvider {
}
