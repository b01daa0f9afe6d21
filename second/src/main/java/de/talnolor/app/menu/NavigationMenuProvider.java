package de.talnolor.app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import de.talnolor.app.menu.entries.NavigationMenuEntry;

/**
 * Supplies the app's main navigation menu (side drawer or bottom bar): its view, its entries and
 * which of them is selected.
 */
public interface NavigationMenuProvider extends Parcelable {

    /** The menu's view for this activity; the delegate opens and closes the menu. */
    View getNavigationMenu(Activity activity, MenuActionDelegate menuDelegate);

    /** Width of the menu in pixels. */
    int getDrawerWidth(Context context);

    /** Marks the entry with this tag as the selected one. */
    void onItemSelected(Context context, String tag);

    /** Adds an entry with the next {@link #applyPendingChanges()}. */
    void addEntry(@NonNull NavigationMenuEntry entry);

    /** Removes an entry with the next {@link #applyPendingChanges()}. */
    void removeEntry(@NonNull NavigationMenuEntry entry);

    void applyPendingChanges();
}
