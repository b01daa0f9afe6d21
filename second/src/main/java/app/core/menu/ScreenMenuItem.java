package app.core.menu;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * An action a screen puts into the action bar while it is on top: its menu item id, title, icon
 * and priority (higher comes first); selecting it runs {@link #execute()}.
 */
public abstract class ScreenMenuItem {

    /** The id of the menu item; by default the resource id given to the constructor. */
    public int itemId;
    @StringRes
    public int titleResId;
    @DrawableRes
    public int iconResId;
    /** The order in the action bar: higher comes first. */
    public int priority;

    public ScreenMenuItem(int itemId) {
        this.itemId = itemId;
    }

    /** Runs the action; called when the user selects the item. */
    public abstract void execute();

    public int getItemId() {
        return itemId;
    }

    public int getPriority() {
        return priority;
    }

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(@StringRes int titleResId) {
        this.titleResId = titleResId;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
    }

    /** Whether the item stands in the action bar as an icon when there is room, not in the overflow menu. */
    public boolean getShowAsActionIfRoom() {
        return false;
    }

    /** The key of the tooltip that explains this action, or null for none. */
    public String getTooltipKey() {
        return null;
    }
}
