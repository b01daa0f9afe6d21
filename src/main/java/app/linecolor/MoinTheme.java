package app.linecolor;

/**
 * The home header's theme, picked by the remote setting homeConfig_moinTheme: the default one or
 * the seasonal one ("xmas"). Each is a singleton that the header tells apart by its class.
 */
public abstract class MoinTheme {
}
