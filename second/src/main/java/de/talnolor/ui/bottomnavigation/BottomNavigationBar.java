/*
 * Horizontal bar of tabs along the bottom of the screen whose selection is tracked by menu-entry
 * tag. The tabs list is indexed in parallel with the current value of the entries LiveData, so a
 * tag's position in the entries is also the position of its tab. selectTab first deselects the
 * previous tab, then highlights the new or the external tab, and then reports the change to the
 * listener. setEntries hands the LiveData and this bar to a task run on the main thread.
 */
package de.talnolor.ui.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.common.R;

import base.core.ui.navigation.BottomNavigationEntriesObserver;
import base.core.ui.navigation.BottomNavigationEntriesTask;
import app.core.util.AppFlags;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    public interface TabSelectedListener {

        void onTabSelected(Context context, String menuEntryTag);

        void onTabUnselected(Context context, String menuEntryTag);

        void onTabReselected(Context context, String menuEntryTag);

    }

    static {
        new LinearOutSlowInInterpolator();
    }

    public LiveData<List<NavigationMenuEntry>> entries;
    public final Observer<List<NavigationMenuEntry>> entriesObserver = new BottomNavigationEntriesObserver(this);

    public ArrayList<BottomNavigationTab> tabs = new ArrayList<>();
    public TabSelectedListener tabSelectedListener;
    /**
     * Passed to every select and deselect call on a tab; the constructor sets it again to the same
     * value.
     */
    public int animationDuration = 200;
    public String selectedTag;
    /**
     * When true, selectTab records the requested tag but highlights the tab of externalTag
     * instead.
     */
    public boolean external = false;
    public String externalTag;
    public boolean animated;

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Full width, with the height taken from the bottom navigation height dimension.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.haf_bottom_navigation_height)));
        setLayoutParams(params);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs, de.talnolor.android.R.styleable.BottomNavigationBar, 0, 0);
        // Index 0 of the styled attributes, defaulting to true when the attribute is not set.
        animated = typedArray.getBoolean(0, true);
        setAnimationDuration(200);
        typedArray.recycle();
    }

    /**
     * Linear search returning the position of the first entry with that tag, or -1 when there is
     * none or the LiveData has no value; entries itself must already be non-null.
     */
    public final int indexOfTag(@NonNull String menuEntryTag) {
        List<NavigationMenuEntry> oldEntries = entries.getValue();
        if (oldEntries != null) {
            for (int i = 0; i < oldEntries.size(); i++) {
                if (menuEntryTag.equals(oldEntries.get(i).getTag())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final void selectTab(@Nullable String menuEntryTag, boolean callListener, boolean reselect) {
        int selectedIndex = -1;

        // The previous tab is deselected before anything else, so even a null or unknown tag
        // removes the old highlight.
        if (selectedTag != null) {
            selectedIndex = indexOfTag(selectedTag);

            if (selectedIndex != -1) {
                tabs.get(selectedIndex).deselect(animated, animationDuration);
            }
        }

        // A null tag returns here, leaving selectedTag at its old value.
        if (menuEntryTag == null) {
            return;
        }

        int indexOfNextMenuEntry = indexOfTag(menuEntryTag);
        // An unknown tag clears selectedTag, so the next call has no previous tab to deselect.
        if (indexOfNextMenuEntry < 0) {
            selectedTag = null;
            return;
        }

        if (!external) {
            tabs.get(indexOfNextMenuEntry).select(animated, animationDuration);
        } else {
            // in external mode the tab of the external tag is highlighted instead
            if (externalTag != null) {
                int indexOfExternalMenuEntry = indexOfTag(externalTag);
                if (indexOfExternalMenuEntry >= 0) {
                    tabs.get(indexOfExternalMenuEntry).select(animated, animationDuration);
                }
            }
        }

        selectedTag = menuEntryTag;

        // selectedTag is already updated at this point, so passing callListener false changes the
        // selection without notifying anyone.
        if (!callListener) {
            return;
        }

        List<NavigationMenuEntry> oldEntries = entries.getValue();
        if (tabSelectedListener == null || oldEntries == null) {
            return;
        }

        String tag = oldEntries.get(indexOfNextMenuEntry).getTag();

        // With reselect, onTabSelected fires even when the same tab was already selected, and no
        // onTabUnselected follows. Otherwise, moving from index 1 to 2 fires onTabSelected for 2
        // and then onTabUnselected for 1, while staying on 1 fires only onTabReselected.
        if (reselect) {
            tabSelectedListener.onTabSelected(getContext(), tag);
        } else {
            if (selectedIndex == indexOfNextMenuEntry) {
                tabSelectedListener.onTabReselected(getContext(), tag);
            } else {
                tabSelectedListener.onTabSelected(getContext(), tag);
                if (selectedIndex != -1) {
                    tabSelectedListener.onTabUnselected(getContext(), oldEntries.get(selectedIndex).getTag());
                }
            }
        }

    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    public void setEntries(LiveData<List<NavigationMenuEntry>> entries) {
        // The field is not assigned here; the change is handed to a task that runs on the main
        // thread, whatever thread calls this.
        AppFlags.runOnMainThread(new BottomNavigationEntriesTask(this, entries));
    }

    public void setExternal(boolean external, String tag) {
        this.external = external;
        this.externalTag = tag;
    }

    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }
}
