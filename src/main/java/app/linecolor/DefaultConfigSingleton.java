package app.linecolor;


/**
 * Single shared instance; it adds nothing to MoinTheme.
 */
public final class DefaultConfigSingleton extends MoinTheme {
    public static final DefaultConfigSingleton instance = new DefaultConfigSingleton();
}
