/*
 * Base class for swipeable rows that each show one history entry of type T. A subclass constructor
 * calls inflateLayout, which makes the row clickable and then calls findViews. Subclasses override
 * findViews and call super first, so the favorite view is found. setHistoryItem stores the entry,
 * connects the favorite button (except on location rows), installs a long-press listener, and
 * turns swipe on only when both the config flag and deleteAllowed permit it. The onDelete and
 * onFavoriteClicked hooks are given to listeners that receive this view.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import de.talnolor.common.R;
import de.talnolor.ui.view.FavoriteAndDistanceView;
import de.talnolor.ui.view.HorizontalSwipeLayout;

import app.core.config.AppConfig;
import app.base.data.history.HistoryEntry;
import app.base.ui.history.listener.FavoriteClickListener;
import app.base.ui.history.listener.HistoryLongClickListener;
import app.base.ui.history.listener.HistorySwipeListener;
import app.base.util.ExpandTouchAreaRunnable;

public abstract class HistoryItemView<T> extends HorizontalSwipeLayout {

    public static final int DEFAULT_VALUE = 0;

    public FavoriteAndDistanceView favoriteView;
    public HistoryEntry<T> historyItem;
    public boolean deleteAllowed = true;
    public boolean swipeToDeleteEnabled = false;

    public HistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The config key is read once per row, and swipe stays off when the key is missing.
        swipeToDeleteEnabled = AppConfig.instance.getBoolean("HISTORY_SWIPE_TO_DELETE_ENABLED", false);
    }

    public abstract void onFavoriteClicked(View fav);

    public void onDelete() {
    }

    public void findViews() {
        favoriteView = findViewById(R.id.location_compass_favorite);
    }

    public void inflateLayout(int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);

        // findViews must come after inflation because it looks up the inflated children.
        setClickable(true);

        findViews();
    }

    public void setHistoryItem(@NonNull HistoryEntry<T> historyItem) {
        this.historyItem = historyItem;
        // Location rows are left out, so their favorite button gets no click listener or touch
        // expansion here.
        if (favoriteView != null && !(this instanceof LocationHistoryItemView)) {
            int touchExpansion = getResources().getDimensionPixelSize(R.dimen.haf_favorite_button_click_radius_extension);
            ImageButton favoriteButton = favoriteView.favoriteButton;
            // The touch area expansion is posted to the favorite view, so it runs on a later UI
            // pass and not straight away.
            favoriteView.post(new ExpandTouchAreaRunnable(favoriteButton, favoriteView, touchExpansion));
            favoriteView.favoriteButton.setOnClickListener(new FavoriteClickListener(this));
            favoriteView.setFavorite(this.historyItem.isFavorite());
        }

        setOnLongClickListener(new HistoryLongClickListener(this));
        // Swipe needs both conditions. With the config flag off, swipe is disabled even when
        // deletion is allowed.
        if (swipeToDeleteEnabled && deleteAllowed) {
            setOnSwipeListener(new HistorySwipeListener(this));
            setSwipeEnabled(true);
        }
        else {
            setSwipeEnabled(false);
        }
    }

    public void setDeleteAllowed(boolean allowed) {
        this.deleteAllowed = allowed;
        // When the config flag is off, only the flag is recorded and swipe stays off. Otherwise
        // swipe follows allowed at once.
        if (swipeToDeleteEnabled) {
            setSwipeEnabled(allowed);
        }
    }
}
