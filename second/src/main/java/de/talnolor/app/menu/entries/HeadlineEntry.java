/*
 * A text-only section label: it implements the title and icon contracts but not the clickable one,
 * and its icon is fixed to none.
 */
package de.talnolor.app.menu.entries;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * A heading over a group of menu items; not pressable.
 */
public class HeadlineEntry extends NonExpandableEntry implements TextualMenuEntry, IconizedMenuEntry {

    public final int titleRes;
    public final int textColorRes;

    public HeadlineEntry(@NonNull String tag, int id, int backgroundRes, int titleRes, int textColorRes) {
        super(tag, id, backgroundRes);
        this.titleRes = titleRes;
        this.textColorRes = textColorRes;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return titleRes != 0 ? context.getText(titleRes) : tag;
    }

    /**
     * Without a colour resource it falls back to a mid grey (0x75 per channel), lighter than the
     * 0x21 default of the pressable entries.
     */
    @Override
    public int getTitleTextColor(Context context) {
        return textColorRes != 0 ? ContextCompat.getColor(context, textColorRes) : Color.rgb(0x75, 0x75, 0x75);
    }

    /** Headings show no icon. */
    @Override
    public int getIconRes() {
        return 0;
    }
}
