/*
 * Stateless singleton action with no fields; every use shares `instance`.
 */
package app.route.result;

public final class ClearSelection extends RouteResultAction {
    public static final ClearSelection instance;

    static {
        instance = new ClearSelection();
    }
}
