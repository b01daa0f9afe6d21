/*
 * A menu separator painted from a colour rather than a drawable resource, which is why it passes 0
 * as its background resource.
 */
package de.talnolor.app.menu.entries;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A line between groups of menu items, in the given colour.
 */
public class DividerLineEntry extends NonExpandableEntry {

    public final ColorStateList color;

    public DividerLineEntry(@NonNull String tag, int id, ColorStateList color) {
        super(tag, id, 0);
        this.color = color;
    }

    @Override
    public Drawable getBackground(Context context) {
        return color == null ? null : new ColorDrawable(color.getDefaultColor());
    }
}
