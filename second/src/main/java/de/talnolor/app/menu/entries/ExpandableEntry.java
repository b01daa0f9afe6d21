/*
 * An immutable menu group: the entry holds its title, icon and colour resources plus a fixed child
 * list. Every change, whether new children or expanding and collapsing, builds a new instance
 * through the same constructor, so callers have to keep the returned copy because the original
 * stays as it was. When a resource is 0, the title falls back to the tag and the text colour to a
 * fixed dark grey.
 */
package de.talnolor.app.menu.entries;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A menu item with child items, shown below it while it is expanded. Updates return a changed
 * copy.
 */
public class ExpandableEntry extends NavigationMenuEntry implements TextualMenuEntry, IconizedMenuEntry, ClickableMenuEntry {

    public final int iconRes;
    public final int textColorRes;
    public final int titleRes;
    public final List<NonExpandableEntry> children;
    public final boolean expanded;

    public ExpandableEntry(@NonNull String tag, int id, int backgroundRes, int iconRes, int textColorRes, int titleRes,
                           @NonNull List<NonExpandableEntry> children, boolean expanded) {
        super(tag, id, backgroundRes);
        this.iconRes = iconRes;
        this.textColorRes = textColorRes;
        this.titleRes = titleRes;
        // Copies the list before wrapping it, so later changes to the caller's list never reach
        // this entry.
        this.children = Collections.unmodifiableList(new ArrayList<>(children));
        this.expanded = expanded;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return titleRes != 0 ? context.getText(titleRes) : tag;
    }

    @Override
    public int getTitleTextColor(Context context) {
        return textColorRes != 0 ? ContextCompat.getColor(context, textColorRes) : android.graphics.Color.rgb(0x21, 0x21, 0x21);
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    /** Pressing the entry itself opens its stack; the indicator expands it. */
    @Override
    public boolean isClickable() {
        return true;
    }

    /**
     * Always null, so a press opens the stack named by the tag instead of sending an intent.
     */
    @Override
    public android.app.PendingIntent getOnClickIntent() {
        return null;
    }

    /** A copy of the children, which callers may change and hand back to {@link #updateChildren}. */
    @NonNull
    public List<NonExpandableEntry> getChildren() {
        return new ArrayList<>(children);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public ExpandableEntry updateChildren(@NonNull List<NonExpandableEntry> newChildren) {
        return new ExpandableEntry(tag, id, backgroundRes, iconRes, textColorRes, titleRes, newChildren, expanded);
    }

    /**
     * Keeps the children and all resources and flips only the expanded flag, e.g. a collapsed
     * entry yields an expanded copy.
     */
    public ExpandableEntry toggle() {
        return new ExpandableEntry(tag, id, backgroundRes, iconRes, textColorRes, titleRes, children, !expanded);
    }

    /**
     * Shows the collapse drawable while expanded and the expand drawable while collapsed.
     */
    public Drawable getExpandIndicator(Context context) {
        return ContextCompat.getDrawable(context, expanded ? de.talnolor.android.R.drawable.haf_connection_collapse
                : de.talnolor.android.R.drawable.haf_connection_expand);
    }
}
