/*
 * Stateless BlockEvent2 exposed as INSTANCE; instances compare equal only by reference.
 */
package app.ui.event;

public final class ArticleOpen implements BlockEvent2 {
    public static final ArticleOpen INSTANCE = new ArticleOpen();

    public ArticleOpen() {
    }
}
