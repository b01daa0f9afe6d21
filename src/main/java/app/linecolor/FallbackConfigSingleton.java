package app.linecolor;


/**
 * Single shared instance; it adds nothing to MoinTheme.
 */
public final class FallbackConfigSingleton extends MoinTheme {
    public static final FallbackConfigSingleton instance = new FallbackConfigSingleton();
}
