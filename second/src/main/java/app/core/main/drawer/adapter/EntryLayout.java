package app.core.main.drawer.adapter;

import androidx.annotation.LayoutRes;

import de.talnolor.android.R;

/**
 * The layouts of the kinds of navigation menu entries; the ordinal is the adapter's view type.
 */
public enum EntryLayout {
    LAYOUT_ID_ITEM(R.layout.haf_nav_draweritem),
    LAYOUT_ID_DIVIDER(R.layout.haf_nav_draweritem_divider),
    LAYOUT_ID_EXPANDABLE(R.layout.haf_nav_draweritem_expandable),
    LAYOUT_ID_HEADLINE(R.layout.haf_nav_draweritem_title);

    @LayoutRes
    public final int layoutResId;

    EntryLayout(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }
}
