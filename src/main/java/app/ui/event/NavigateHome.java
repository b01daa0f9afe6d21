/*
 * Field-less ErrorAction exposed as INSTANCE, compared by identity only.
 */
package app.ui.event;

public final class NavigateHome implements ErrorAction {
    public static final NavigateHome INSTANCE = new NavigateHome();

    public NavigateHome() {
    }
}
