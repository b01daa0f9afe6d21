/*
 * Stateless singleton action on which the snackbar collector returns at once.
 */
package app.bookmark.reminder;

public final class NoneAction extends SnackbarAction {
    public static final NoneAction instance = new NoneAction();
}
