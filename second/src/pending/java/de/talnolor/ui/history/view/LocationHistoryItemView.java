/*
 * Shows a location history entry through a LocationView backed by a LocationViewModel. Binding
 * creates a new view model for each entry and then asks a LocationLoader for a location result.
 * When the result arrives it is stored on that view model and the distance display is refreshed.
 * Deletion records a tracking event and removes the location from HistoryManager's location
 * history. A favorite click flips the entry's favorite state.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;
import de.talnolor.ui.view.LocationView;

import app.base.data.history.HistoryEntry;
import app.base.data.history.HistoryManager;
import app.base.location.LocationResult;
import app.base.location.LocationSource;
import app.base.ui.viewmodel.LocationViewModel;
import app.base.util.LocationLoader;

public class LocationHistoryItemView extends HistoryItemView<Location> {

    public LocationView locationView;

    public LocationLoader loader;


    public LocationHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The loader is created here, once per row, and is reused for every later binding.
        loader = new LocationLoader(this.getContext());
        inflateLayout(R.layout.haf_view_history_item);
    }


    @Override
    public void findViews() {
        super.findViews();
        locationView = findViewById(R.id.location_cell_view);
    }


    @Override
    public void onDelete() {
        Webbug.trackEvent("history-location-deleted");
        Location location = historyItem.getItem();
        HistoryManager.locationHistory().delete(location);
    }


    @Override
    public void onFavoriteClicked(View fav) {
        HistoryManager.setLocationFavorite(historyItem.getItem(), !historyItem.isFavorite());
    }


    @UiThread
    @Override
    public void setHistoryItem(@NonNull HistoryEntry<Location> historyItem) {
        // The base class skips favorite wiring for this class because of its instanceof check.
        super.setHistoryItem(historyItem);

        LocationViewModel viewModel = new LocationViewModel(getContext(), historyItem);
        locationView.setViewModel(viewModel);

        loader.load(new LocationSource.Callback() {
            @Override
            public void onLocationLoaded(@Nullable LocationResult data) {
                // A null result clears the resolved location, so the distance view can update
                // without one.
                viewModel.resolvedLocation = data != null ? data.getResolvedLocation() : null;
                if (locationView != null) {
                    locationView.updateDistanceView();
                }
            }
        });
    }
}
