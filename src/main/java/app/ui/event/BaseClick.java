/*
 * Abstract ResultEvent base for click events; the position passed in is not stored here, so
 * subclasses keep their own copy.
 */
package app.ui.event;

public abstract class BaseClick implements ResultEvent {
    public BaseClick(int position) {
    }
}
