package app.bookmark.reminder;

/**
 * What the reminder dialog's events ask of its screen: show the snackbar, act on the snackbar's
 * outcome ({@link SnackbarActionKind}) or nothing ({@link NoneAction}).
 */
public abstract class SnackbarAction {
}
