/*
 * Marker under UiEvent shared by the NoOpResult and NoOpResult2 singletons; it adds no members.
 */
package app.ui.event;

public interface BlockNone2 extends UiEvent {
}
