/*
 * Stateless BlockNone2 with a shared INSTANCE; equality is by reference.
 */
package app.ui.event;

public final class ToggleOff implements BlockNone2 {
    public static final ToggleOff INSTANCE = new ToggleOff();

    public ToggleOff() {
    }
}
