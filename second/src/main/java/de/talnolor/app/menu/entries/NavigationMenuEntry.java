package de.talnolor.app.menu.entries;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * An entry of the navigation menu: its tag (the stack name it opens), its id, which also orders
 * the entries, and its background.
 */
public abstract class NavigationMenuEntry implements Comparable<NavigationMenuEntry> {

    @NonNull
    public final String tag;
    public final int id;
    @DrawableRes
    public final int backgroundRes;

    protected NavigationMenuEntry(@NonNull String tag, int id, @DrawableRes int backgroundRes) {
        this.tag = tag;
        this.id = id;
        this.backgroundRes = backgroundRes;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public int getId() {
        return id;
    }

    @Nullable
    public Drawable getBackground(Context context) {
        return backgroundRes == 0 ? null : ContextCompat.getDrawable(context, backgroundRes);
    }

    @Override
    public int compareTo(NavigationMenuEntry other) {
        return Integer.compare(id, other.id);
    }
}
