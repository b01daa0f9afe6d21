package app.ui.event;

/**
 * Click on the login entry of the main menu (shown while no ticket account is logged in).
 */
public final class LoginNavigate implements NavEvent {
    public static final LoginNavigate INSTANCE = new LoginNavigate();
}
