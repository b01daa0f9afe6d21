package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;
import de.talnolor.data.Location;

import app.core.util.BaseViewUtils;
import app.core.util.GeoUtils;
import app.core.tariff.format.TariffTextFormatter;
import app.core.location.CurrentLocationProvider;
import app.core.ui.view.FavoriteStatusUpdater;

/**
 * A simple {@link View} containing a {@link ArrowView} and {@link TextView} for the distance
 */
public class FavoriteAndDistanceView extends LinearLayout {

    public boolean showDirection = false;
    @Nullable
    public GeoPoint location;
    @Nullable
    public GeoPoint currentLocation;
    @NonNull
    public String lastDistanceText = "";

    @DrawableRes
    public int favoriteIcon = R.drawable.haf_ic_fav;

    @DrawableRes
    public int favoriteActiveIcon = R.drawable.haf_ic_fav_active;
    public boolean showFavorite = false;
    public boolean isFavorite = false;

    public ArrowView arrowView;
    public TextView distanceView;
    public ImageButton favoriteButton;
    public View arrowSpace;
    public FavoriteStatusListener favoriteListener;

    /**
     * Constructs a new Layout and inflates the initial views.
     *
     * @param context default params
     * @param attrs   for {@link R.styleable#FavoriteAndDistanceView} to be used
     */
    public FavoriteAndDistanceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        setOrientation(VERTICAL);

        // Without attrs, the default favorite icons are kept.
        if (attrs != null && context != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FavoriteAndDistanceView, 0, 0);
            favoriteIcon = a.getResourceId(0, R.drawable.haf_ic_fav);
            favoriteActiveIcon = a.getResourceId(1, R.drawable.haf_ic_fav_active);
            a.recycle();
        }
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_favorite_and_distance, this, true);

        arrowView = findViewById(de.talnolor.common.R.id.location_arrow);
        distanceView = findViewById(de.talnolor.common.R.id.location_distance);
        favoriteButton = findViewById(de.talnolor.common.R.id.button_favorite);
        arrowSpace = findViewById(de.talnolor.common.R.id.location_arrow_space);
    }

    /**
     * Updates the visibility of the arrow and distance text view and their data.
     */
    @UiThread
    public final void updateDirectionAndDistance() {
        // Both points must be non-null and valid before any distance is computed.
        boolean hasCurrentLocation = currentLocation != null && currentLocation.isValid();
        boolean hasLocation = location != null && location.isValid();

        if (showDirection && hasCurrentLocation && hasLocation) {
            arrowView.setVisibility(VISIBLE);
            arrowView.setActive(true);
            arrowView.setReferencePoint(location);

            // The text is cached in a field and updated only when the distance is shown.
            lastDistanceText = TariffTextFormatter.formatDistance(getContext(), GeoUtils.getDistance(location, currentLocation));
            distanceView.setText(lastDistanceText);
            distanceView.setVisibility(VISIBLE);

        } else {
            arrowView.setActive(false);
            arrowView.setVisibility(GONE);
            distanceView.setVisibility(GONE);
        }
    }

    /**
     * Updates the icon and the visibility
     */
    @UiThread
    public final void updateFavoriteButton() {
        favoriteButton.setVisibility(showFavorite ? VISIBLE : GONE);
        favoriteButton.setImageResource(isFavorite ? favoriteActiveIcon : favoriteIcon);

        final FavoriteStatusListener listener = favoriteListener;
        if (listener instanceof FavoriteStatusUpdater) {
            // Only a FavoriteStatusUpdater is notified here. Any other
            // implementation is skipped.
            FavoriteStatusUpdater updater = (FavoriteStatusUpdater) listener;
            updater.owner.onFavoriteStatusChanged();
        }
    }

    public final void updateArrowSpace() {
        // The spacer is shown only when the favorite button and at least one of arrow or distance
        // are visible.
        BaseViewUtils.setVisible(arrowSpace, (arrowView.getVisibility() == VISIBLE || distanceView.getVisibility() == VISIBLE) && favoriteButton.getVisibility() == VISIBLE);
    }

    /**
     * Sets the current location and updates the view data
     *
     * @param provider the current location provider
     */
    @UiThread
    public void setCurrentLocation(@Nullable CurrentLocationProvider provider) {
        // A null provider clears the current location.
        if (provider != null)
            setCurrentLocation(provider.getCurrentPoint());
        else
            setCurrentLocation((GeoPoint) null);
    }

    /**
     * Let your view know, if this element is part of your favoriteList
     *
     * @param isFav is it a favorite
     */
    @UiThread
    public void setFavorite(boolean isFav) {
        this.isFavorite = isFav;
        updateFavoriteButton();
    }

    /**
     * Set the listener that is notified whenever the {@link FavoriteAndDistanceView#favoriteButton} is updated.
     *
     * @param listener the {@link FavoriteStatusListener}
     */
    public void setFavoriteStatusChangedListener(FavoriteStatusListener listener) {
        this.favoriteListener = listener;
    }

    /**
     * Sets the current {@link Location} field and updates the view data
     *
     * @param location to detect direction and distance
     */
    @UiThread
    public void setLocation(@Nullable Location location) {
        setLocation(location != null ? location.getPoint() : null);
    }

    /**
     * Decide if you want to see your current direction towards the geo point.
     *
     * @param show whether the direction and distance should be shown
     */
    @UiThread
    public void setShowDirection(boolean show) {
        this.showDirection = show;
        updateDirectionAndDistance();
        updateArrowSpace();
    }

    /**
     * Make the favorite icon visible.
     *
     * @param show if true the favorite button is shown
     */
    public void setShowFavorite(boolean show) {
        this.showFavorite = show;
        updateFavoriteButton();
        updateArrowSpace();
    }

    /**
     * Sets the location field and updates the view data
     *
     * @param location to detect direction and distance
     */
    @UiThread
    public void setLocation(@Nullable GeoPoint location) {
        // Skips the update when the value is unchanged. Null to null still counts as a change and
        // updates again.
        if (this.location != null && this.location.equals(location)) {
            //location did not change
        } else {
            this.location = location;
            updateDirectionAndDistance();
            updateArrowSpace();
        }
    }

    /**
     * Sets the current location to direct towards and updates the view data
     *
     * @param currentLocation your current device location
     */
    @UiThread
    public void setCurrentLocation(@Nullable GeoPoint currentLocation) {
        if (this.currentLocation != null && this.currentLocation.equals(currentLocation)) {
            //currentLocation did not change
        } else {
            this.currentLocation = currentLocation;
            updateDirectionAndDistance();
            updateArrowSpace();
        }
    }

    public interface FavoriteStatusListener {
    }
}
