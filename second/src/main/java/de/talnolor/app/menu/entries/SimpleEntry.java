package de.talnolor.app.menu.entries;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * An entry of the bottom navigation bar: its tag (the stack it opens), its priority (which orders
 * the entries), background, title, text colour and icon.
 */
public class SimpleEntry extends NonExpandableEntry implements TextualMenuEntry {

    public final String title;
    @ColorRes
    public final int textColorRes;
    @Nullable
    public final Drawable icon;

    public SimpleEntry(@NonNull String tag, int priority, @DrawableRes int backgroundRes, String title, @ColorRes int textColorRes, @Nullable Drawable icon) {
        super(tag, priority, backgroundRes);
        this.title = title;
        this.textColorRes = textColorRes;
        this.icon = icon;
    }

    public int getPriority() {
        return id;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    /** The icon, a fresh copy for each caller so that each tab can tint its own. */
    @Nullable
    public Drawable getIcon(Context context) {
        return icon == null || icon.getConstantState() == null ? icon : icon.getConstantState().newDrawable(context.getResources()).mutate();
    }

    @Override
    public CharSequence getTitle(Context context) {
        return title;
    }

    @Override
    public int getTitleTextColor(Context context) {
        return ContextCompat.getColor(context, textColorRes);
    }
}
