package app.core.main;

/**
 * Opens the parts of the app by name ("connection", "home", ...), as the main navigation does.
 */
public interface ViewNavigation {

    void navigateTo(String target);
}
