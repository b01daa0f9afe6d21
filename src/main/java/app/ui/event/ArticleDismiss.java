/*
 * Stateless BlockEvent2 with a shared INSTANCE; default identity equality applies.
 */
package app.ui.event;

public final class ArticleDismiss implements BlockEvent2 {
    public static final ArticleDismiss INSTANCE = new ArticleDismiss();

    public ArticleDismiss() {
    }
}
