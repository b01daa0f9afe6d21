package de.talnolor.app.menu;

import android.content.Context;

/**
 * Performs the navigation that a menu entry stands for, named by its stack name.
 */
public interface NavigationHandler {

    /** Whether the stack name was handled. */
    boolean performNavigation(Context context, String stackName);
}
