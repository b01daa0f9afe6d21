/*
 * Base for menu providers: it holds the array resource ids for entry tags, titles and icons, and
 * loads those arrays once in prepareMenu. It queues entry additions and removals in
 * navigationMenuUpdater as PendingEntryChange objects, code 1 for add and 2 for remove, for a
 * subclass to apply later. Selection travels by local broadcast: onItemSelected sends
 * ACTION_TAG_CHANGED with the tag, and NavigationMenuBroadcastReceiver, registered while a view is
 * attached, hands it to the subclass's updateSelectedItem.
 */
package de.talnolor.app.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.PendingEntryChange;

import app.core.menu.drawer.NavigationMenuUpdater;

import java.util.Arrays;
import java.util.List;

public abstract class TalnolorMenuProvider implements NavigationMenuProvider {

    public final static @NonNull String ACTION_TAG_CHANGED = "BROADCAST_DRAWER_ENTRY_CHANGED";
    public final static @NonNull String EXTRA_CHANGED_TAG = "BROADCAST_DRAWER_ENTRY_NEW_TAG";

    public final NavigationMenuUpdater navigationMenuUpdater = new NavigationMenuUpdater();
    public @ArrayRes final int iconsRes;
    public @ArrayRes final int tagsRes;
    public @ArrayRes final int titlesRes;
    public String activeTag;
    public MainNavigationHandler navigationDelegate;
    public String[] tags;
    public String[] titles;
    public Drawable[] icons;

    /**
     * The Integer arguments are unboxed into int fields, so a null argument throws
     * NullPointerException here.
     */
    public TalnolorMenuProvider(@ArrayRes Integer tags, @ArrayRes Integer titles, @ArrayRes Integer icons) {
        tagsRes = tags;
        titlesRes = titles;
        iconsRes = icons;
    }

    @Nullable
    public abstract View getContentView();

    public abstract void updateSelectedItem(String tag);

    @Override
    public void addEntry(@NonNull NavigationMenuEntry newItem) {
        navigationMenuUpdater.pendingChanges.add(new PendingEntryChange(newItem, 1));
    }

    @Nullable
    public List<String> getTags() {
        // Null until prepareMenu has loaded the arrays; the returned list is a fixed-size view
        // over the array.
        return tags != null ? Arrays.asList(tags) : null;
    }

    @Nullable
    public List<String> getTitles() {
        return titles != null ? Arrays.asList(titles) : null;
    }

    /** Sends a broadcast with the tag of the selected item to the registered
     * {@link NavigationMenuBroadcastReceiver}.
     * @param context the context to perform the broadcast.
     * @param tag the selected tag.
     * */
    @Override
    public final void onItemSelected(Context context, String tag) {
        Intent action = new Intent(ACTION_TAG_CHANGED);
        action.putExtra(EXTRA_CHANGED_TAG, tag);
        LocalBroadcastManager.getInstance(context).sendBroadcast(action);
    }

    public void prepareMenu(Context context) {
        // tags doubles as the loaded marker, so later calls return at once and keep the arrays
        // from the first context.
        if (tags != null) {
            return;
        }
        tags = context.getResources().getStringArray(tagsRes);
        // Defaults the selection to the first tag, or to null for an empty array.
        activeTag = tags.length > 0 ? tags[0] : null;

        titles = context.getResources().getStringArray(titlesRes);
        TypedArray iconAttributes = context.getResources().obtainTypedArray(iconsRes);
        // The icon count follows the typed array rather than the tag count, and recycle must come
        // after all reads because the typed array is returned to a pool.
        icons = new Drawable[iconAttributes.length()];
        for (int i = 0; i < iconAttributes.length(); i++) {
            icons[i] = iconAttributes.getDrawable(i);
        }
        iconAttributes.recycle();
    }

    @Override
    public void removeEntry(@NonNull NavigationMenuEntry oldItem) {
        navigationMenuUpdater.pendingChanges.add(new PendingEntryChange(oldItem, 2));
    }

    /** Receiver for updating the selected menu entry. */
    public class NavigationMenuBroadcastReceiver extends BroadcastReceiver implements View.OnAttachStateChangeListener {

        @Override
        public void onReceive(Context context, Intent intent) {
            String tag = intent.getStringExtra(EXTRA_CHANGED_TAG);
            // Broadcasts with no tag, or arriving before a content view exists, are ignored.
            if (TalnolorMenuProvider.this.getContentView() != null && tag != null) {
                TalnolorMenuProvider.this.updateSelectedItem(tag);
            }
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_TAG_CHANGED);
            // Registration lasts only while the view is attached, so selection broadcasts sent
            // while it is detached are not seen.
            LocalBroadcastManager.getInstance(v.getContext()).registerReceiver(this, filter);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            LocalBroadcastManager.getInstance(v.getContext()).unregisterReceiver(this);
        }
    }

}
