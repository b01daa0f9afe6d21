/*
 * Supplies the class-derived tag that PageViewEvent passes to its loggers.
 */
package app.analytics3;

public abstract class LogTag {
	public static final String tag = matomo.MatomoHolder.tag(LogTag.class);
}
