/*
 * Single shared dismiss-type state with no data, compared by identity.
 */
package app.route.detail;

public final class CloseState extends DefaultDismissAction {
    public static final CloseState instance = new CloseState();
}
