/*
 * An overview header that fills the base header hooks from a ConnectionOverview and keeps a local
 * favorite flag. setData loads the flag from FavoriteUtils and triggers updateViews. On click, a
 * config flag chooses between a popup menu for the connection, start and target favorites, or a
 * direct toggle of the connection favorite with a toast and a header refresh.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import de.talnolor.common.R;

import core.app.util.ViewUtils;
import app.core.config.AppConfig;
import core.app.data.favorite.FavoriteUtils;
import core.app.data.connection.overview.ConnectionOverview;
import core.app.ui.view.FavoriteMenuItemListener;
import core.app.ui.view.HeaderRefresher;

/**
 * Header view for display connection overview information.
 */
public class ConnectionOverviewHeaderView extends ConnectionHeaderView {

    /**
     * Assigned only in setData, and the name getters read it without a null check, so setData must
     * come first.
     */
    public ConnectionOverview connection;
    /**
     * Lets callers switch off favorites even for a connection that could have one.
     */
    public boolean favoriteAllowed = true;
    /**
     * Loaded in setData and flipped by the direct-toggle click path; the popup path does not
     * change it.
     */
    public boolean favorite = false;

    public ConnectionOverviewHeaderView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTargetName() {
        return connection.target != null ? connection.target.getName() : null;
    }

    @Override
    public String getStartName() {
        // A custom name takes precedence over the start location's name.
        if (connection.getCustomName() != null) {
            return connection.getCustomName();
        } else {
            return connection.start != null ? connection.start.getName() : null;
        }
    }

    @Override
    public boolean isFavoriteEnabled() {
        // Enabled only with a connection that has no linked connection, and only while
        // favoriteAllowed is true.
        return connection != null && connection.linkedConnection == null && favoriteAllowed;
    }

    @Override
    public View.OnClickListener getFavoriteClickListener() {
        // Created during the base constructor, but it reads connection only when clicked, after
        // setData has run.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.instance.getBoolean("OVERVIEW_SHOW_FAVORITE_MENU", false)) {
                    boolean connectionIsFav = FavoriteUtils.isConnectionFavorite(connection);
                    boolean startLocationIsFav = FavoriteUtils.isLocationFavorite(connection.start);
                    boolean targetLocationIsFav = FavoriteUtils.isLocationFavorite(connection.target);
                    PopupMenu popup = new PopupMenu(getContext(), view);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(de.talnolor.android.R.menu.haf_connection_favorite_button_menu, popup.getMenu());
                    // When the item is already a favorite, the save entry is hidden, otherwise the
                    // remove entry, so each pair shows only the action that applies.
                    hideUnusedItem(popup, connectionIsFav, R.id.menu_favorite_save_connection_request, R.id.menu_favorite_remove_connection_request);
                    hideUnusedItem(popup, startLocationIsFav, R.id.menu_favorite_save_start, R.id.menu_favorite_remove_start);
                    hideUnusedItem(popup, targetLocationIsFav, R.id.menu_favorite_save_destination, R.id.menu_favorite_remove_destination);
                    // Here this is the anonymous click listener, not the header view.
                    popup.setOnMenuItemClickListener(new FavoriteMenuItemListener(this));
                    popup.show();
                } else {
                    // Flips the local flag first and then stores the new value, so the toast and
                    // icon match the stored state.
                    favorite = !favorite;
                    FavoriteUtils.setConnectionFavorite(connection, favorite);
                    showFavoriteToast(favorite);
                }
            }

            public final void hideUnusedItem(PopupMenu popup, boolean connectionIsFav, int save, int remove) {
                MenuItem item = popup.getMenu().findItem(connectionIsFav ? save : remove);
                if (item != null) {
                    item.setVisible(false);
                }
            }

            public final void showFavoriteToast(boolean favorite) {
                String text;
                if (favorite) {
                    text = getContext().getString(R.string.haf_toast_favorite_added);
                } else {
                    text = getContext().getString(R.string.haf_toast_favorite_removed);
                }
                ViewUtils.showToast(getContext(), text, Toast.LENGTH_SHORT);
                // Queues a HeaderRefresher for this header after showing the toast.
                post(new HeaderRefresher(ConnectionOverviewHeaderView.this));
            }

        };
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    public void setData(ConnectionOverview connectionOverview) {
        connection = connectionOverview;
        // Reads the stored favorite state before updating, so the posted update uses the current
        // icon state.
        favorite = FavoriteUtils.isConnectionFavorite(connection);
        updateViews();
    }
}
