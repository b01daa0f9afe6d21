/*
 * Field-less ResultEvent with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class ResultDismiss implements ResultEvent {
    public static final ResultDismiss INSTANCE = new ResultDismiss();
}
