package de.talnolor.app.menu.actions;

import androidx.annotation.NonNull;

import app.core.menu.ScreenMenuItem;

/**
 * An action menu item which simply executes a runnable that has been given on creation when the user selects it.
 */
public final class SimpleMenuAction extends ScreenMenuItem {

    /**
     * A runnable to execute when the user selects this action menu item.
     */
    public Runnable callback;

    /**
     * Creates a new instance.
     *
     * @param callback a runnable to execute when the user selects this menu item
     */
    public SimpleMenuAction(final @NonNull Runnable callback, final int idResId) {
        super(idResId);
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // The field is public and may be reassigned to null, so a null callback makes selecting
        // the item do nothing.
        if (callback != null) {
            callback.run();
        }
    }
}
