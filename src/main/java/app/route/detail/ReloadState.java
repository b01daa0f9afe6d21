/*
 * Single shared dismiss-type state with no data, compared by identity.
 */
package app.route.detail;

public final class ReloadState extends DefaultDismissAction {
    public static final ReloadState instance = new ReloadState();
}
