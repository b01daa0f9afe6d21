package app.route.mode;

/**
 * Preference option.
 */
public abstract class PreferenceOption extends RouteOutcome {}
