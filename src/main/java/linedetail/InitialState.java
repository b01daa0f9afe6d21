/*
 * Route state with one shared instance and no data of its own.
 */
package linedetail;

public final class InitialState extends RouteState {
    public static final InitialState INSTANCE = new InitialState();
}
