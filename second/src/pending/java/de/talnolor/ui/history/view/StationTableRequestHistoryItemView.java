/*
 * Shows a past station table request as a history row with a favorite toggle. Binding sets a
 * departure or arrival label, the station name, and template-rendered options that include a
 * favorite flag from AppConfig. Deletion removes the relation from HistoryManager's station table
 * history. A favorite click flips the entry's state, and the STBOARD_SHOW_STBOARD_FAVORITES
 * setting decides where that change is stored.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.data.Location;

import app.core.config.AppConfig;
import app.base.data.history.HistoryEntry;
import app.base.data.history.HistoryManager;
import app.base.data.request.Relation;
import app.base.data.request.stationtable.StationTableRelation;
import app.core.util.BaseViewUtils;
import app.base.util.template.TemplateLoader;
import app.base.util.template.TemplateRenderer;

public class StationTableRequestHistoryItemView extends HistoryItemView<StationTableRelation> {
    public TextView titleView;
    public TextView directionView;
    public TextView optionsView;

    public StationTableRequestHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflateLayout runs findViews, so the three text fields are ready before binding.
        inflateLayout(R.layout.haf_view_stationtable_request_history_item);
    }

    @Override
    public void findViews() {
        super.findViews();
        titleView = findViewById(de.talnolor.common.R.id.text_history_item_title);
        directionView = findViewById(de.talnolor.common.R.id.text_history_item_direction);
        optionsView = findViewById(de.talnolor.common.R.id.text_history_item_options);
    }

    @Override
    public void onDelete() {
        Relation relation = historyItem.getItem();
        HistoryManager.stationTableHistory().delete(relation);
    }

    @Override
    public void onFavoriteClicked(View fav) {
        StationTableRelation relation = historyItem.getItem();
        boolean newFav = !historyItem.isFavorite();
        // The setting defaults to false. When it is off, tapping favorite on a non-favorite entry
        // marks the departure location as a favorite. When it is on, the station table entry
        // itself is marked.
        if (!MainConfig.instance.getBoolean("STBOARD_SHOW_STBOARD_FAVORITES", false)) {
            HistoryManager.setLocationFavorite(relation.departureLocation, newFav);
        }
        else {
            HistoryManager.stationTableHistory().setFavorite(relation, newFav);
        }
    }

    @Override
    public void setHistoryItem(@NonNull HistoryEntry<StationTableRelation> historyItem) {
        super.setHistoryItem(historyItem);
        // favoriteView is used without a null check here, so the layout must provide it.
        favoriteView.setShowFavorite(true);

        StationTableRelation relation = historyItem.getItem();
        if (titleView != null) {
            titleView.setText(relation.departure ? de.talnolor.common.R.string.haf_history_departure_label : de.talnolor.common.R.string.haf_history_arrival_label);
        }

        Location station = relation.departureLocation;
        if (station != null) {
            if (directionView != null) {
                // Both the station and the view must be present. Otherwise the direction text is
                // left as it was.
                BaseViewUtils.setTextOrHide(directionView, station.getName());
            }
        }

        if (optionsView != null) {
            Context context = getContext();
            boolean favorite = false;
            // The flag passed to the template comes from AppConfig, so the options text may differ
            // from historyItem.isFavorite().
            if (AppConfig.instance.isStationTableFavorite(relation)) {
                favorite = true;
            }
            // The raw template is reloaded on each bind, and its rendered text is parsed as HTML
            // before display.
            String optionsText = TemplateRenderer.render(context, TemplateLoader.load(context, R.raw.haf_gui_station_table_options), relation, favorite).getText();
            BaseViewUtils.setTextOrHide(optionsView, Html.fromHtml(optionsText));
        }
    }

}
