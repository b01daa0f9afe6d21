package de.talnolor.app.menu;

/**
 * Opens and closes the navigation menu for the menu's own entries.
 */
public interface MenuActionDelegate {

    void showMenu();

    void hideMenu();
}
