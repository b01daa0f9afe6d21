/*
 * Builds a home-screen card listing navigation shortcuts from three parallel resource arrays of
 * stack names, titles and icons, which the constructor pairs by index into ShortcutItem objects.
 * The list view is fed by the inner adapter, which inflates one row per item. The stack name of a
 * tapped row goes to navigationHandler. navigationHandler must be assigned before any row is
 * tapped, because the click listener throws when it is null.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.talnolor.android.R;
import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.ui.view.CustomListView;

import app.core.ui.list.CustomListAdapter;

public class HomeModuleShortcutsView extends HomeModuleView {
    /**
     * Assigned from outside after construction and read only when a shortcut is clicked.
     */
    public MainNavigationHandler navigationHandler;

    /**
     * Indexed by list position: adapter row i and click position i both read shortcuts[i].
     */
    public ShortcutItem[] shortcuts;

    public static class ShortcutItem {
        public final String stackName;
        public final CharSequence title;
        public final Drawable icon;

        public ShortcutItem(String stackName, CharSequence title, Drawable icon) {
            this.stackName = stackName;
            this.title = title;
            this.icon = icon;
        }
    }

    public HomeModuleShortcutsView(Context context) {
        super(context);

        Resources res = getContext().getResources();
        String[] stackNames = res.getStringArray(R.array.haf_homescreen_shortcut_stacknames);
        String[] titles = res.getStringArray(R.array.haf_homescreen_shortcut_titles);
        // Icons come from a TypedArray so each drawable can be resolved by index. It is recycled
        // right after copying, before the length check below can throw.
        TypedArray icons = res.obtainTypedArray(R.array.haf_homescreen_shortcut_icons);
        Drawable[] drawables = new Drawable[icons.length()];
        for (int i = 0; i < icons.length(); i++) {
            drawables[i] = icons.getDrawable(i);
        }
        icons.recycle();

        // All three arrays must match in length because items pair index i of each. For example, 4
        // names, 4 titles and 3 icons throw here rather than failing later with an out-of-bounds
        // read.
        if (stackNames.length != titles.length || stackNames.length != drawables.length) {
            throw new IllegalArgumentException("Stack-Names, Titles and Icons must be of same length!");
        }

        shortcuts = new ShortcutItem[stackNames.length];
        for (int i = 0; i < stackNames.length; i++) {
            shortcuts[i] = new ShortcutItem(stackNames[i], titles[i], drawables[i]);
        }

        // Lets row content draw outside this view's bounds.
        setClipChildren(false);
        inflateLayout(R.layout.haf_view_home_module_shortcuts);

        // The list id comes from the common R class, while the layout comes from the app R class.
        CustomListView shortcutList = findViewById(de.talnolor.common.R.id.home_module_shortcuts_list);
        shortcutList.setOnItemClickListener(new ShortcutClickListener());
        shortcutList.setAdapter(new ShortcutsAdapter());
    }

    @Override
    public int getBackgroundResource() {
        // Zero means no background drawable, replacing the parent's card background. The parent
        // constructor calls this before this class's fields are set, which works because it
        // returns a constant.
        return 0;
    }

    public class ShortcutClickListener implements CustomListView.OnItemClickListener {
        @Override
        public void onItemClick(ViewGroup adapterView, View view, int position) {
            // Tapping before navigationHandler is assigned is treated as a setup error and crashes
            // the click.
            if (navigationHandler == null) {
                throw new RuntimeException("navigationHandler was null! Did you call init()?");
            }
            navigationHandler.performNavigation(getContext(), shortcuts[position].stackName);
        }
    }

    public class ShortcutsAdapter extends CustomListAdapter {

        @Override
        public int getCount() {
            return shortcuts.length;
        }

        @Nullable
        @Override
        public View createEmptyView(ViewGroup parent) {
            // Reached when the list has no rows, which happens when the resource arrays are empty.
            // That case is treated as a configuration error instead of showing an empty
            // placeholder.
            throw new IllegalArgumentException("HomeModuleShortcutsView seems to be missing configuration! See haf_nav_main.xml!");
        }

        @Override
        public View getView(int position, ViewGroup parent) {
            ShortcutItem shortcutItem = shortcuts[position];

            // A fresh row is inflated on every call with no view reuse. attachToRoot false leaves
            // adding the row to the list view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.haf_view_home_module_shortcuts_item, parent, false);
            TextView titleView = view.findViewById(de.talnolor.common.R.id.home_module_shortcuts_item_title);
            // Both child views are optional, so a row layout lacking the title or the icon still
            // renders.
            if (titleView != null) {
                titleView.setText(shortcutItem.title);
            }
            ImageView iconView = view.findViewById(de.talnolor.common.R.id.home_module_shortcuts_item_icon);
            if (iconView != null) {
                iconView.setImageDrawable(shortcutItem.icon);
            }
            return view;
        }
    }
}
