/*
 * Stateless BlockNone2 singleton; having no fields, it is shared through INSTANCE.
 */
package app.ui.event;

public final class NoOpResult implements BlockNone2 {
    public static final NoOpResult INSTANCE = new NoOpResult();
}
