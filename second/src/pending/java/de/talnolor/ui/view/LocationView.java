/*
 * Shows a location cell with name, subtitle, products, message lists and a combined favorite,
 * compass and distance view. Both constructors inflate the cell through init, which wires the
 * favorite listener and applies the optional XML attributes. setViewModel stores a
 * LocationViewModel and binds it through ViewModelBinder on the UI thread. updateDistanceView
 * reads the view model, so it needs one to be set first. updateContentDescription assembles the
 * accessibility text from the name, favorite state, distance text, the products view's transport
 * names and the description source.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.talnolor.android.R;
import de.talnolor.data.GeoPoint;

import app.core.util.BaseViewUtils;
import app.base.util.TouchAreaExpander;
import app.core.util.AppFlags;
import app.base.ui.adapter.DescriptionSource;
import app.base.ui.adapter.MessageAdapter;
import app.base.ui.location.FavoriteStatusListener;
import app.base.ui.location.ViewModelBinder;
import app.base.ui.viewmodel.LocationViewModel;

/**
 * This view displays everything about a {@link de.talnolor.data.Location}:
 * Name and optional description, current distance from current position.
 * <p>
 * Also it is possible to display all the {@link de.talnolor.data.Product}s associated with this Location
 */
public class LocationView extends ConstraintLayout {

    public ImageView locationIcon;
    public TextView nameText;
    public TextView subtitleText;
    public LocationProductsView productsView;
    public ImageView nextIcon;
    public CustomListView headerMessageList;

    public ImageButton closeButton;
    public FavoriteAndDistanceView favoriteView;

    public boolean suppressDetails;
    public DescriptionSource descriptionSource;
    public View bottomDivider;
    public CustomListView headerIconList;

    public LocationViewModel viewModel;

    public LocationView(Context context) {
        super(context);
        init(null);
    }

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Attribute indexes used: 3 for bold title (default false), 2 for maximum name lines (default
     * 2), 0 for favorite visible (default true) and 1 for location icon visible (default true).
     * Without an attribute set, none of these is applied.
     */
    public final void init(AttributeSet attributeSet) {
        View cell = LayoutInflater.from(getContext()).inflate(R.layout.haf_location_cell, this, true);
        locationIcon = cell.findViewById(de.talnolor.common.R.id.image_location_icon);
        nameText = cell.findViewById(de.talnolor.common.R.id.text_location_name);
        subtitleText = cell.findViewById(de.talnolor.common.R.id.text_location_subtitle);
        productsView = cell.findViewById(de.talnolor.common.R.id.text_location_products);
        headerIconList = cell.findViewById(de.talnolor.common.R.id.rt_location_header_message_icon_list);
        nextIcon = cell.findViewById(de.talnolor.common.R.id.image_next_icon);
        favoriteView = cell.findViewById(de.talnolor.common.R.id.location_compass_favorite);
        headerMessageList = cell.findViewById(de.talnolor.common.R.id.rt_location_header_message_list);
        bottomDivider = cell.findViewById(de.talnolor.common.R.id.divider_bottom);
        closeButton = cell.findViewById(de.talnolor.common.R.id.image_map_flyout_close);

        // The listener receives this view, so favorite changes can reach it.
        favoriteView.setFavoriteStatusChangedListener(new FavoriteStatusListener(this));

        int expandPx = getResources().getDimensionPixelSize(de.talnolor.common.R.dimen.haf_favorite_button_click_radius_extension);
        // enlarge the touch area of the favorite button once the parent is laid out
        favoriteView.post(new TouchAreaExpander(favoriteView.favoriteButton, favoriteView, expandPx));

        if (attributeSet != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.LocationView, 0, 0);
            try {
                boolean isTitleBold = a.getBoolean(3, false);
                nameText.setTypeface(isTitleBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                nameText.setMaxLines(a.getInt(2, 2));
                setFavoriteVisible(a.getBoolean(0, true));
                boolean showLocationIcon = a.getBoolean(1, true);
                BaseViewUtils.setVisible(locationIcon, showLocationIcon);
            } finally {
                a.recycle();
            }
        }
        updateContentDescription();
    }

    public void setViewModel(LocationViewModel viewModel) {
        this.viewModel = viewModel;

        AppFlags.runOnUiThread(new ViewModelBinder(this));
    }

    /**
     * The favorite state is passed on first. The whole favorite view is hidden only when the
     * favorite is off and both the arrow and distance views are GONE; otherwise it is shown.
     */
    public final void setFavoriteVisible(boolean showFavorite) {
        favoriteView.setShowFavorite(showFavorite);

        if (!showFavorite && favoriteView.arrowView.getVisibility() == GONE && favoriteView.distanceView.getVisibility() == GONE) {
            BaseViewUtils.setVisible(favoriteView, false);
        } else {
            BaseViewUtils.setVisible(favoriteView, true);
        }
    }

    /**
     * For the current location, the whole view is hidden if the favorite button is GONE; otherwise
     * only the direction is turned off. Any other location gets both points and a shown direction.
     */
    public void updateDistanceView() {
        // don't show distances from current position to current position at all
        if (viewModel.isCurrentLocation()) {
            if (favoriteView.favoriteButton.getVisibility() == GONE) {
                BaseViewUtils.setVisible(favoriteView, false);
            } else {
                favoriteView.setShowDirection(false);
            }
        } else {
            GeoPoint currentPositionPoint = viewModel.currentPosition;
            GeoPoint locationPoint = viewModel.location.getPoint();
            BaseViewUtils.setVisible(favoriteView, true);
            favoriteView.setCurrentLocation(currentPositionPoint);
            favoriteView.setLocation(locationPoint);
            favoriteView.setShowDirection(true);
            favoriteView.requestLayout();
        }
        // The description is rebuilt because the distance text may have changed.
        updateContentDescription();
    }

    public final void updateContentDescription() {
        CharSequence descr = nameText.getText().toString();

        // Details are added only when suppressDetails is false and the name is not the
        // current-position string; otherwise the description is the bare name.
        if (!suppressDetails && !descr.equals(getContext().getString(R.string.haf_current_position))) {
            String favHint = favoriteView.isFavorite ?
                    getContext().getString(de.talnolor.common.R.string.haf_descr_conn_remove_favorite)
                    : getContext().getString(de.talnolor.common.R.string.haf_descr_conn_add_favorite);
            // The favorite button's own accessibility text is also refreshed here to match
            // isFavorite.
            favoriteView.favoriteButton.setContentDescription(favHint);

            String distance;
            // When the favorite is shown, the distance text and a yes/no favorite answer are
            // formatted into one string.
            if (favoriteView.showFavorite) {
                distance = getContext().getString(de.talnolor.common.R.string.haf_descr_distance_favorite, favoriteView.lastDistanceText,
                        favoriteView.isFavorite ? getContext().getString(R.string.haf_yes) : getContext().getString(R.string.haf_no));
            } else {
                distance = favoriteView.lastDistanceText;
            }

            SpannableStringBuilder detailedDescr = new SpannableStringBuilder();
            if (descriptionSource != null) {
                // descriptionSource is used through a cast to MessageAdapter, so it has to be a
                // MessageAdapter here.
                detailedDescr.append(((MessageAdapter) descriptionSource).getDescription());
            }

            LocationProductsView.ProductSummary productSummary = productsView.productInfo;
            String productText;
            // Transport names follow the header in first-seen order, each prefixed with ", ".
            if (productSummary != null && productSummary.transportNames.size() != 0) {
                StringBuilder productBuilder = new StringBuilder(productsView.getContext().getString(de.talnolor.common.R.string.haf_descr_stationlist_meansoftransport));
                for (String transportName : productSummary.transportNames) {
                    productBuilder.append(", ");
                    productBuilder.append(transportName);
                }
                productText = productBuilder.toString();
            } else {
                productText = "";
            }

            // The result is name, distance, products and messages joined by ", ", and the
            // separators stay even when a part is empty, e.g. "name, distance, , messages".
            detailedDescr = new SpannableStringBuilder(descr).append(", ")
                    .append(distance)
                    .append(", ")
                    .append(productText)
                    .append(", ")
                    .append(detailedDescr);

            descr = detailedDescr;
        }

        setContentDescription(descr);
    }
}
