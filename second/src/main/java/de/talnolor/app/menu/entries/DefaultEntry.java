package de.talnolor.app.menu.entries;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A plain menu item: icon and title, opening the stack named by its tag (or sending its intent).
 * The title is the string resource titleRes; without one the tag is shown. (The menu configuration
 * lists per entry its stack name, title and icon in parallel arrays.)
 */
public class DefaultEntry extends NonExpandableEntry implements TextualMenuEntry, IconizedMenuEntry, ClickableMenuEntry {

    public final int iconRes;
    public final int textColorRes;
    public final int titleRes;
    @Nullable
    public final PendingIntent onClickIntent;
    /** false for entries added at run time, not read from the menu configuration */
    public final boolean existsInDefaultFactory;

    public DefaultEntry(@NonNull String tag, int id, int backgroundRes, int titleRes, int textColorRes, int iconRes,
                        @Nullable PendingIntent onClickIntent, boolean existsInDefaultFactory) {
        super(tag, id, backgroundRes);
        this.iconRes = iconRes;
        this.textColorRes = textColorRes;
        this.titleRes = titleRes;
        this.onClickIntent = onClickIntent;
        this.existsInDefaultFactory = existsInDefaultFactory;
    }

    @Override
    public CharSequence getTitle(Context context) {
        return titleRes != 0 ? context.getText(titleRes) : tag;
    }

    @Override
    public int getTitleTextColor(Context context) {
        return textColorRes != 0 ? ContextCompat.getColor(context, textColorRes) : Color.rgb(0x21, 0x21, 0x21);
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Nullable
    @Override
    public PendingIntent getOnClickIntent() {
        return onClickIntent;
    }
}
