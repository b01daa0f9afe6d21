package de.talnolor.app.menu.actions;

import androidx.annotation.NonNull;

import de.talnolor.common.R;

import app.core.menu.ScreenMenuItem;

/**
 * Menu action for refreshing the content.
 */
public final class RefreshMenuAction extends ScreenMenuItem {

    /**
     * A runnable to execute when the user selects this menu item.
     */
    public Runnable callback;

    /**
     * Creates a new instance.
     *
     * @param callback a runnable to execute when the user selects this menu item
     */
    public RefreshMenuAction(final int menuItemIdentifier, final @NonNull Runnable callback) {
        // The title string is passed to the superclass constructor and also returned from
        // getTitleResId, so both must be changed together.
        super(R.string.haf_refresh);

        // The caller-supplied identifier overrides whatever item id the superclass would otherwise
        // hold.
        itemId = menuItemIdentifier;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The callback is called without a null check, so the public field must not be set to null
        // after construction.
        callback.run();
    }

    @Override
    public int getIconResId() {
        return de.talnolor.android.R.drawable.haf_action_refresh;
    }

    @Override
    public int getTitleResId() {
        return R.string.haf_refresh;
    }
}
