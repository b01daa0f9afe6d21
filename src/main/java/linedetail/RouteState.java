/*
 * Common UiState parent of the route states, adding no members.
 */
package linedetail;

public abstract class RouteState extends UiState {
}
