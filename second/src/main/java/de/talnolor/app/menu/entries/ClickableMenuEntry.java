package de.talnolor.app.menu.entries;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

/**
 * An entry the user can press: it opens its stack, or sends its intent when it has one.
 */
public interface ClickableMenuEntry {

    boolean isClickable();

    @Nullable
    PendingIntent getOnClickIntent();
}
