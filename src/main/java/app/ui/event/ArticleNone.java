/*
 * Field-less BlockEvent2 held in INSTANCE, with no equals or hashCode override.
 */
package app.ui.event;

public final class ArticleNone implements BlockEvent2 {
    public static final ArticleNone INSTANCE = new ArticleNone();

    public ArticleNone() {
    }
}
