/*
 * Single shared dismiss-type state without fields, used by identity.
 */
package app.route.detail;

public final class EmptyState extends DefaultDismissAction {
    public static final EmptyState instance = new EmptyState();
}
