/*
 * Supplies the app's bottom navigation bar, built from the tag, title and icon arrays kept by
 * TalnolorMenuProvider. getNavigationMenu inflates the bar once per activity and, only when the
 * "USE_BOTTOM_NAVIGATION" config flag is true, fills it through prepareMenu and listens to its
 * tabs. The entries live in a static MutableLiveData that all instances share and that the bar
 * observes; prepareMenu and applyPendingChanges replace that list through postValue. Selecting a
 * tab stores activeTag and asks the MainNavigationHandler in navigationDelegate to navigate, so
 * getNavigationMenu must have run before any tab callback.
 */
package de.talnolor.app.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.SimpleEntry;
import de.talnolor.ui.bottomnavigation.BottomNavigationBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The TalnolorBottomNavigationProvider handles the items that should be displayed inside the
 * bottom navigation bar.
 */
public class TalnolorBottomNavigationProvider extends TalnolorMenuProvider implements BottomNavigationBar.TabSelectedListener {
    /**
     * Static, so every provider instance and every activity reads and replaces the same list.
     * Updates use postValue, so a getValue right after a change may still return the old list.
     */
    @NonNull
    private static final MutableLiveData<List<NavigationMenuEntry>> bottomNavigationItems =
            new MutableLiveData<>();

    private BottomNavigationBar bottomNavigationBar;

    /**
     * When true, prepareMenu marks the bar as external with externalStack and makes externalStack
     * the active tag.
     */
    public boolean createdByEosCall = false;

    public String externalStack = null;

    /**
     * Creates a new instance of TalnolorBottomNavigationProvider.
     *
     * @param tagsRes   The tags for generating the {@link SimpleEntry}s.
     * @param titlesRes The titles for generating the {@link SimpleEntry}s.
     * @param iconsRes  The icons for generating the {@link SimpleEntry}s.
     */
    public TalnolorBottomNavigationProvider(@ArrayRes Integer tagsRes, @ArrayRes Integer titlesRes, @ArrayRes Integer iconsRes) {
        super(tagsRes, titlesRes, iconsRes);
    }

    /**
     * Returns the first SimpleEntry whose tag matches. Entries of other types are skipped, and the
     * result is null when no list has been posted yet or nothing matches.
     */
    private SimpleEntry findEntry(@NonNull String tag) {
        List<NavigationMenuEntry> entries = bottomNavigationItems.getValue();
        if (entries != null) {
            for (NavigationMenuEntry entry : entries) {
                if (entry instanceof SimpleEntry && tag.equals(entry.getTag())) {
                    return (SimpleEntry) entry;
                }
            }
        }
        return null;
    }

    @Override
    public void applyPendingChanges() {
        // The published list is copied so navigationMenuUpdater changes a new list rather than the
        // one observers already hold.
        List<NavigationMenuEntry> current = bottomNavigationItems.getValue();
        List<NavigationMenuEntry> newItems;

        if (current != null) {
            newItems = new LinkedList<>(current);
        } else {
            newItems = new LinkedList<>();
        }

        navigationMenuUpdater.applyTo(newItems);

        bottomNavigationItems.postValue(newItems);
    }

    @NonNull
    public MainNavigationHandler createNavigationHandler(Activity context) {
        return new MainNavigationHandler(context);
    }

    @Override
    public View getContentView() {
        return bottomNavigationBar;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getNavigationMenu(final Activity context, MenuActionDelegate actionDelegate) {
        // The bar is reused only for the activity that inflated it. Another activity gets a fresh
        // inflate and a new navigation handler, since a view stays bound to its context.
        if (bottomNavigationBar != null && bottomNavigationBar.getContext() == context) {
            return bottomNavigationBar;
        }

        navigationDelegate = createNavigationHandler(context);

        // Inflated without a parent; the caller attaches the returned view.
        bottomNavigationBar = (BottomNavigationBar) LayoutInflater.from(context).inflate(R.layout.haf_app_bottombar, null);
        if (bottomNavigationBar != null) {
            // With the flag off, the bar is hidden and dropped, so this method and getContentView
            // return null and registerForSelectedItemUpdates does nothing.
            if (MainConfig.instance.getBoolean("USE_BOTTOM_NAVIGATION", false)) {
                // prepareMenu returns early while bottomNavigationBar is null, so it has to run
                // after the assignment above.
                prepareMenu(context);

                bottomNavigationBar.setTabSelectedListener(this);
                bottomNavigationBar.setVisibility(View.VISIBLE);
            } else {
                bottomNavigationBar.setVisibility(View.GONE);
                bottomNavigationBar = null;
            }
        }

        registerForSelectedItemUpdates();

        return bottomNavigationBar;
    }

    /**
     * Modifies the entry that was signified by the old tag to the supplied attributes.
     *
     * @param oldTag The tag identifying the entry that should be changed.
     * @param title  The new title that should be set.
     */
    public void modifyEntry(Context context, @NonNull String oldTag, @NonNull String title) {
        SimpleEntry e = findEntry(oldTag);
        if (e == null) {
            return;
        }

        removeEntry(e);
        // The replacement copies tag, priority, background, text color and icon from the old
        // entry. Only the title changes, so the entry keeps its position.
        addEntry(new SimpleEntry(e.getTag(), e.getPriority(), e.getBackgroundRes(), title, e.getTextColorRes(), e.getIcon(context)));
    }

    @Override
    public void onTabReselected(Context context, String tag) {
        // Reselecting a tab is ignored while the ticket shop is active
        if ("ticket_shop".equals(activeTag)) {
            return;
        }

        // Tapping the already active tab asks the handler to reset that tab's navigation.
        if (activeTag != null && activeTag.equals(tag)) {
            navigationDelegate.performNavigationReset(activeTag);
        }

    }

    @Override
    public void onTabSelected(Context context, String tag) {
        // Selecting the already active tag does nothing, so the same destination is not opened
        // again. onItemSelected runs before performNavigation.
        if (activeTag == null || !activeTag.equals(tag)) {
            activeTag = tag;
            onItemSelected(context, activeTag);

            navigationDelegate.performNavigation(context, activeTag);
        }
    }

    @Override
    public void onTabUnselected(Context context, String tag) {

    }

    @Override
    public void prepareMenu(Context context) {
        super.prepareMenu(context);
        if (bottomNavigationBar == null) {
            return;
        }
        // The entries get priorities 1000, 2000, 3000 and so on in array order. For three tags, i
        // = 0, 1, 2 gives 1000, 2000, 3000.
        int priority = 1000; // Priorities are used to set the order.

        TypedArray color = context.getResources().obtainTypedArray(R.array.haf_bottom_nav_textcolors);
        TypedArray backgroundColors = context.getResources().obtainTypedArray(R.array.haf_bottom_nav_backgroundcolors);

        List<NavigationMenuEntry> entries = new ArrayList<>();
        // titles and icons are read at the same index as tags, so they must hold at least
        // tags.length items.
        for (int i = 0; i < tags.length; i++) {

            int backgroundColor = R.drawable.haf_bottom_navigation_background;
            // An empty color array keeps the shared default for every entry. A non-empty one
            // supplies a resource per index, or 0 where that index has none.
            if (backgroundColors.length() != 0) {
                backgroundColor = backgroundColors.getResourceId(i, 0);
            }

            int textColor = de.talnolor.common.R.color.haf_bottom_nav_textcolor;
            if (color.length() != 0) {
                textColor = color.getResourceId(i, 0);
            }

            entries.add(new SimpleEntry(tags[i], priority, backgroundColor, titles[i], textColor, icons[i]));
            priority = priority + 1000; // Increase priority
        }

        // The bar gets the LiveData itself at the end of this method, so this post and any later
        // one reach it.
        bottomNavigationItems.postValue(entries);

        // The TypedArrays go back to the system pool here and must not be read afterwards.
        backgroundColors.recycle();
        color.recycle();

        if (createdByEosCall) {
            bottomNavigationBar.setExternal(true, externalStack);
            activeTag = externalStack;
        }

        bottomNavigationBar.setEntries(bottomNavigationItems);
    }

    public void registerForSelectedItemUpdates() {
        if (bottomNavigationBar != null) {
            bottomNavigationBar.addOnAttachStateChangeListener(new TalnolorMenuProvider.NavigationMenuBroadcastReceiver());
        }
    }

    @Override
    public void updateSelectedItem(String tag) {
        // With bottom navigation off, even activeTag is left unchanged.
        if (!MainConfig.instance.getBoolean("USE_BOTTOM_NAVIGATION", false)) {
            return;
        }

        activeTag = tag;

        if (bottomNavigationBar != null && tag != null) {
            bottomNavigationBar.selectTab(tag, false, true);
        }
    }

    @Override
    public int getDrawerWidth(Context context) {
        // A bottom bar has no side drawer, so its width is 0.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public static Parcelable.Creator<TalnolorBottomNavigationProvider> CREATOR = new Parcelable.Creator<TalnolorBottomNavigationProvider>() {
        @Override
        public TalnolorBottomNavigationProvider createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public TalnolorBottomNavigationProvider[] newArray(int size) {
            return new TalnolorBottomNavigationProvider[0];
        }
    };
}
