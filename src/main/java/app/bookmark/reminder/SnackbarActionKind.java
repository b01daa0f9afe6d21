/*
 * Four singleton actions the snackbar collector tests for: show the snackbar, action performed,
 * dismissed and default action.
 */
package app.bookmark.reminder;

public final class SnackbarActionKind extends SnackbarAction {
    public static final SnackbarActionKind actionPerformed = new SnackbarActionKind();
    public static final SnackbarActionKind defaultAction = new SnackbarActionKind();
    public static final SnackbarActionKind dismissed = new SnackbarActionKind();
    public static final SnackbarActionKind showSnackbar = new SnackbarActionKind();
}
