/*
 * Holds two shared RouteState instances, a default and an alternate.
 */
package app.bookmark.alarm;

public final class RouteState extends StateBase {

    public static final RouteState defaultInstance = new RouteState();

    public static final RouteState alternateInstance = new RouteState();

}
