/*
 * Builds and drives a navigation drawer: getNavigationMenu inflates the drawer layout once per
 * Activity, fills a header-wrapped RecyclerView from mDrawerAdapter, and loads banners from the
 * TRM service into three placeholders. Menu entries come from string and typed arrays merged with
 * runtime entries held by DrawerEntryHolder, and queued add or remove changes reach the adapter
 * only when applyPendingChanges runs. Clicks go through onEntryClicked, which either fires the
 * entry's PendingIntent or navigates by tag through MainNavigationHandler. Two listeners on the
 * content view keep badges, highlighting and the selected entry current while the view is attached
 * to a window.
 */
package de.talnolor.app.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import de.talnolor.app.menu.adapter.DrawerEntryHolder;
import de.talnolor.app.menu.adapter.TalnolorDrawerAdapter;
import de.talnolor.app.menu.entries.ClickableMenuEntry;
import de.talnolor.app.menu.entries.DrawerConfigParser;
import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.common.R;
import de.talnolor.trm.TrmBannerPosition;
import de.talnolor.trm.TrmLocationType;
import de.talnolor.trm.TrmService;

import app.core.data.rss.RssChannel;
import app.core.data.rss.RssFeed;
import app.core.data.rss.RssFeedManager;
import app.core.data.rss.RssItem;
import app.core.push.storage.PushCounterStore;
import app.core.storage.PreferencesStorage;
import app.core.storage.StorageFactory;
import app.core.trm.TrmServiceHolder;
import app.core.ui.view.adapter.HeaderAdapter;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class TalnolorDrawerProvider extends TalnolorMenuProvider implements TalnolorDrawerAdapter.OnEntryClickListener {

    /**
     * Hides the superclass field of the same name: TalnolorMenuProvider.prepareMenu sets the
     * superclass copy to the first tag, while this class and its subclass read and write only this
     * one, which stays null until updateSelectedItem runs.
     */
    public String activeTag;
    private final TalnolorDrawerAdapter mDrawerAdapter = new TalnolorDrawerAdapter(this);
    /**
     * Root of the inflated drawer; null until the first getNavigationMenu call, and replaced
     * whenever a different Activity asks for the menu.
     */
    @Nullable private View mContent;
    /**
     * Set by getNavigationMenu and used unchecked in onEntryClicked, so the menu must be built
     * before any entry click arrives.
     */
    private MenuActionDelegate mMenuDelegate;
    /**
     * Banner slot inside the list header, so it scrolls with the entries; the bottom and loyalty
     * slots sit in the outer layout.
     */
    private ViewGroup mTrmTopPlaceholder;
    private ViewGroup mTrmBottomPlaceholder;
    private ViewGroup mTrmLoyaltyPlaceholder;

    public TalnolorDrawerProvider(@ArrayRes Integer tagsRes, @ArrayRes Integer titlesRes, @ArrayRes Integer iconsRes) {
        super(tagsRes, titlesRes, iconsRes);
    }

    /** @see #updatePushMessageStatus(Context) */
    public class PushUpdateReceiver extends BroadcastReceiver implements View.OnAttachStateChangeListener {

        /**
         * Posts the refresh to the main looper so it runs on the UI thread whichever thread
         * delivered the broadcast.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            (new Handler(Looper.getMainLooper())).post(() -> updatePushMessageStatus(context));
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Refreshes at once on attach so badges are right when the drawer appears, covering
            // broadcasts that were missed while the receiver was unregistered.
            updatePushMessageStatus(v.getContext());
            IntentFilter filter = new IntentFilter("de.talnolor.notification.NotificationAction.UPDATE_UI");
            LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(this, filter);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Unregistering on detach keeps the receiver from outliving the window; a later attach
            // registers it again.
            LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(this);
        }
    }

    /**
     * Perform navigation by using the stored {@link MainNavigationHandler} for the associated entry tag.
     * @param context the context.
     * @param tag the associated tag.
     * */
    private void handleClickByTag(@NonNull Context context, @Nullable String tag) {
        // Tapping the entry that is already active does nothing, as does a null tag or a
        // navigation delegate that getNavigationMenu has not yet set.
        boolean isActiveTag = tag != null && tag.equals(activeTag);
        if (tag != null && !isActiveTag && navigationDelegate != null) {
            navigationDelegate.performNavigation(context, tag);
        }
    }

    private void handleClickWithPendingIntent(@NonNull PendingIntent pi) {
        try {
            // A cancelled PendingIntent is dropped silently; onEntryClicked has already closed the
            // drawer, so the tap just has no effect.
            pi.send();
        } catch (PendingIntent.CanceledException ignored) {}
    }

    /** Register the {@link de.talnolor.app.menu.TalnolorDrawerProvider.PushUpdateReceiver} so that the given
     *  menu entry gets updated if the app receives a push message. */
    private void registerForPushUpdates() {
        if (mContent != null) {
            // Each call adds one more listener; getNavigationMenu calls this only right after
            // inflating a fresh content view, so each view gets one receiver.
            mContent.addOnAttachStateChangeListener(new PushUpdateReceiver());
        }
    }

    /** Register the {@link NavigationMenuBroadcastReceiver} to update the highlighted item*/
    private void registerForSelectedItemUpdates() {
        if (mContent != null) {
            // Same pattern as registerForPushUpdates, using the selection receiver from
            // TalnolorMenuProvider.
            mContent.addOnAttachStateChangeListener(new NavigationMenuBroadcastReceiver());
        }
    }

    private void showTrmBanners(Activity activity) {
        // Runs on every getNavigationMenu call and on selection changes, and needs the
        // placeholders that getNavigationMenu looks up.
        TrmService trmService = TrmServiceHolder.service;
        trmService.addBanner(activity, mTrmTopPlaceholder, TrmBannerPosition.NAVIGATION_DRAWER_TOP, TrmLocationType.NONE, null);
        trmService.addBanner(activity, mTrmBottomPlaceholder, TrmBannerPosition.NAVIGATION_DRAWER_BOTTOM, TrmLocationType.NONE, null);
        trmService.addLoyaltyBanner(activity, mTrmLoyaltyPlaceholder);
    }

    /**
     * Updates the badges and the highlighting of the menu entries that are linked to push messages.
     * @param context the context used to load the RSS feeds.
     * */
    public final void updatePushMessageStatus(@NonNull Context context) {
        // Three flags decide the result: eventsFound from TOTAL_EVENT_COUNT, newEventsFound from
        // TOTAL_NEW_EVENT_COUNT, and rssFeedsFound from RSS items newer than the last seen
        // timestamp; the last two are OR-ed into one flag for the updaters.
        boolean eventsFound = false;
        boolean newEventsFound = false;
        boolean rssFeedsFound = false;

        // Locks on PushCounterStore.class, so this read is serialized with any other code
        // synchronizing on that class.
        synchronized (PushCounterStore.class) {
            PreferencesStorage event = (PreferencesStorage) StorageFactory.getStorage("push");
            String oldTotalNewCount = event.preferences.getString("TOTAL_NEW_EVENT_COUNT", null);
            if (oldTotalNewCount != null) {
                try {
                    // Counts are stored as strings; a missing or non-numeric value leaves the flag
                    // false, so "2" gives true while "0" or "x" gives false.
                    newEventsFound = Integer.parseInt(oldTotalNewCount) > 0;
                } catch (NumberFormatException ignore) {}
            }
        }

        // If there are no new events, check whether an RSS feed has new items
        if (!newEventsFound) {
            RssFeedManager feedStoreManager = new RssFeedManager(context);
            // A JSONException while reading channels or items ends the scan early, and
            // rssFeedsFound keeps whatever it had reached.
            try {
                List<RssChannel> channels = feedStoreManager.getChannels();
                for (RssChannel channel : channels) {
                    String id = channel.getId();
                    if (!TextUtils.isEmpty(id)) {
                        PreferencesStorage rssPush = (PreferencesStorage) StorageFactory.getStorage("rss_push");
                        // A channel never seen before counts from 0. For example, a stored "1000"
                        // with items stamped 900 and 1500 sets rssFeedsFound at the second item.
                        long lastSeenRssItemTimestamp = 0L;
                        String timestamp = rssPush.get(id + ".timestamp");
                        if (timestamp != null) {
                            lastSeenRssItemTimestamp = Long.parseLong(timestamp);
                        }
                        RssFeed feed = (RssFeed) RssFeedManager.getFeed(id);
                        // The loop bound treats a null item list as empty, and the first newer
                        // item ends both loops.
                        for (int i = 0; i < (feed.items != null ? feed.items.size() : 0); i++) {
                            RssItem rssItem = feed.getItem(id, i);
                            long currentRssItemTimestamp = rssItem.getTimestamp();
                            if (currentRssItemTimestamp > lastSeenRssItemTimestamp) {
                                rssFeedsFound = true;
                                break;
                            }
                        }
                        if (rssFeedsFound) {
                            break;
                        }
                    }
                }
            } catch (JSONException ignore) {
                // do nothing
            }
        }

        // A second locked block re-reads storage, so the total count reflects the state after the
        // RSS scan.
        synchronized (PushCounterStore.class) {
            PreferencesStorage event2 = (PreferencesStorage) StorageFactory.getStorage("push");
            int totalCount = -1;
            String oldTotalCount = event2.preferences.getString("TOTAL_EVENT_COUNT", null);
            if (oldTotalCount != null) {
                try {
                    totalCount = Integer.parseInt(oldTotalCount);
                    eventsFound = totalCount > 0;
                } catch (NumberFormatException ignore) {}
            }
        }

        // Entries are fetched, changed in place by the badge and highlight updaters, then set back
        // so the adapter shows the new state.
        List<NavigationMenuEntry> items = mDrawerAdapter.getEntries();

        // update value and highlight the affected items
        PushEntryUpdater.getBadgeUpdater().updateEntries(eventsFound, newEventsFound || rssFeedsFound, items);
        PushEntryUpdater.getHighlightUpdater().updateEntries(eventsFound, newEventsFound || rssFeedsFound, items);

        mDrawerAdapter.setEntries(items);
    }

    @Override
    public void applyPendingChanges() {
        // Changes queued by addEntry and removeEntry reach the drawer only here: the updater
        // applies them to the adapter's current list, which is then set back.
        List<NavigationMenuEntry> entries = mDrawerAdapter.getEntries();
        navigationMenuUpdater.apply(entries);
        mDrawerAdapter.setEntries(entries);
    }

    @Override
    public View getContentView() {
        return mContent;
    }

    @Override
    public int getDrawerWidth(Context context) {
        // Width is the smaller of screen width minus action bar height and the default increment
        // times a float multiplier. Example: a 1080 px screen, 168 px action bar, 168 px increment
        // and multiplier 5 give min(912, 840) = 840 px.
        int defincr = context.getResources().getDimensionPixelSize(R.dimen.haf_android_default_increment);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        //noinspection deprecation
        int screenWidth = display.getWidth();
        TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBarHeight = (int) attributes.getDimension(0, 0.0F);
        attributes.recycle();
        TypedValue multiplierValue = new TypedValue();
        // With resolveRefs true, references are followed; getFloat needs the resource to be stored
        // as a float value.
        context.getResources().getValue(R.dimen.haf_android_drawer_defincr_multiplier, multiplierValue, true);
        float defincrMultiplier = multiplierValue.getFloat();
        return Math.min(screenWidth - actionBarHeight, (int) (defincr * defincrMultiplier));
    }

    @SuppressLint("InflateParams")
    @Override
    public View getNavigationMenu(Activity context, MenuActionDelegate menuDelegate) {
        mMenuDelegate = menuDelegate;
        // Contexts are compared by identity, so a new Activity instance gets a fresh view, handler
        // and listeners, while the same Activity reuses what was built before.
        if (mContent == null || mContent.getContext() != context) {
            navigationDelegate = new MainNavigationHandler(context);
            prepareMenu(context);

            // Inflated with a null parent because the caller places the returned view itself,
            // which is why the lint warning is suppressed.
            mContent = LayoutInflater.from(context).inflate(de.talnolor.android.R.layout.haf_nav_drawer_layout, null);

            RecyclerView listView = mContent.findViewById(de.talnolor.android.R.id.drawer_list);
            // The drawer head becomes a header row of the list rather than a separate view, and
            // the top banner placeholder is looked up inside it.
            HeaderAdapter adapterWrapper = new HeaderAdapter<>(mDrawerAdapter);
            View drawerHeader = LayoutInflater.from(context).inflate(de.talnolor.android.R.layout.haf_drawer_head, listView, false);
            if (!adapterWrapper.headers.contains(drawerHeader)) {
                adapterWrapper.headers.add(drawerHeader);
            }
            listView.setAdapter(adapterWrapper);
            mTrmTopPlaceholder = drawerHeader.findViewById(R.id.trm_nav_banner_placeholder_top);

            mTrmBottomPlaceholder = mContent.findViewById(R.id.trm_nav_banner_placeholder_bottom);
            mTrmLoyaltyPlaceholder = mContent.findViewById(R.id.trm_nav_banner_placeholder_loyalty);
            registerForPushUpdates();
            registerForSelectedItemUpdates();
        }
        // Banners are reloaded on every call, including when the cached view is returned.
        showTrmBanners(context);
        return mContent;
    }

    @Override
    public void onEntryClicked(@NonNull Context context, @NonNull ClickableMenuEntry item) {
        // The drawer closes before any action, so it is already hidden when the target screen or
        // intent opens.
        mMenuDelegate.hideMenu();
        if (item.getOnClickIntent() != null) {
            if (item instanceof NavigationMenuEntry) {
                // For an entry with its own PendingIntent the selection is broadcast first,
                // because the tag-based navigation path is skipped and nothing else would move the
                // highlight.
                onItemSelected(context, ((NavigationMenuEntry) item).getTag());
            }
            handleClickWithPendingIntent(item.getOnClickIntent());
        } else if (item instanceof NavigationMenuEntry) {
            handleClickByTag(context, ((NavigationMenuEntry) item).getTag());
        }

        //update TRM banner when another entry is selected
        if (item instanceof NavigationMenuEntry && !((NavigationMenuEntry) item).getTag()
                .equals(activeTag) && context instanceof Activity) {
            // activeTag still holds the previous selection here, since
            // LocalBroadcastManager.sendBroadcast delivers any selection broadcast later on the
            // main thread; only a change of entry refreshes the banners and the bottom sheet peek
            // height.
            showTrmBanners((Activity) context);
            TrmServiceHolder.updateBottomSheetPeekHeight((Activity) context);
        }
    }

    @Override
    public void prepareMenu(Context context) {
        super.prepareMenu(context);
        // The entry list kept in DrawerEntryHolder.getInstance() is built only once: array config
        // entries are merged with entries already placed there, and the whole list is sorted by
        // the entries' natural order.
        if (!DrawerEntryHolder.getInstance().hasConfigEntries()) {
            DrawerConfigParser menuParser = new DrawerConfigParser(tagsRes, titlesRes, iconsRes);
            List<NavigationMenuEntry> entryConfigs = menuParser.createSideDrawerEntries(context);

            entryConfigs.addAll(DrawerEntryHolder.getInstance().getEntries());
            Collections.sort(entryConfigs);
            DrawerEntryHolder.getInstance().setEntries(entryConfigs);
            DrawerEntryHolder.getInstance().setHasConfigEntries(true);
        }
        // Runs on every call, so a rebuilt menu highlights the tag stored in this class's
        // activeTag.
        mDrawerAdapter.setActiveItemTag(activeTag);
    }

    public void removeAllEntries() {
        // Only queues one removal per entry; the list is not changed during the loop, and the
        // drawer keeps its entries until applyPendingChanges.
        List<NavigationMenuEntry> currentEntries = mDrawerAdapter.getEntries();
        for (int i = 0; i < currentEntries.size(); i++) {
            removeEntry(currentEntries.get(i));
        }
    }

    @Override
    public void updateSelectedItem(String tag) {
        this.activeTag = tag;
        mDrawerAdapter.setActiveItemTag(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so no drawer state survives parceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { }

    /** Dummy creator to make Parcelable happy. */
    public static Parcelable.Creator<TalnolorDrawerProvider> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            // Unparceling yields null rather than a provider.
            return null;
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an empty array whatever size is asked for.
            return new TalnolorDrawerProvider[0];
        }
    };

}
