/*
 * Handles the favourites button on the dashboard. It records a button event and then pushes a new
 * FavoriteListFragment through the host activity's fragment manager.
 */
package de.rendavia.mticket.fragment.dashboard;

import android.view.View;

import androidx.fragment.app.Fragment;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.buyticket.productlist.FavoriteListFragment;
import de.rendavia.mticket.tracking.TrackerManager;

class FavoritesClickListener implements View.OnClickListener {
    final DashboardFragment fragment;

    public FavoritesClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        TrackerManager.getTracker().trackButtonEvent(fragment.getString(R.string.tickeos_tracking_dashboard_button_favourites));
        final Fragment favoritesFragment = new FavoriteListFragment();
        // A fresh fragment instance is committed on each tap, under the tag
        // "FavoriteListFragment".
        fragment.getTickeosActivity().getEosFragmentManager().commitFragment(favoritesFragment, null, 0, null, true, "FavoriteListFragment", -1);
    }
}
