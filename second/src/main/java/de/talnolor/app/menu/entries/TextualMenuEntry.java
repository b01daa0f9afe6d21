package de.talnolor.app.menu.entries;

import android.content.Context;

/**
 * An entry that shows a title.
 */
public interface TextualMenuEntry {

    CharSequence getTitle(Context context);

    int getTitleTextColor(Context context);
}
