package de.talnolor.app.menu.entries;

import androidx.annotation.DrawableRes;

/**
 * An entry that shows an icon; 0 for none.
 */
public interface IconizedMenuEntry {

    @DrawableRes
    int getIconRes();
}
