/*
 * Abstract base with no members for route result actions such as ClearSelection.
 */
package app.route.result;

public abstract class RouteResultAction {
}
