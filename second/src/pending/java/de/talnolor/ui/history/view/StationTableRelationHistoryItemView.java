/*
 * Shows a stored station table relation as a history row. Binding sets a departure or arrival
 * label, the station name, and an options line rendered from a raw template with the relation and
 * a favorite flag. The favorite flag comes from AppConfig. The superclass inflates the layout
 * given by layoutResource, and iconResource chooses a station icon depending on whether price info
 * is present. Deletion goes through RelationHistory, and favorite clicks do nothing.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.talnolor.common.R;
import de.talnolor.data.Location;

import app.core.config.AppConfig;
import app.base.data.history.HistoryEntry;
import app.base.data.history.RelationHistory;
import app.base.data.request.Relation;
import app.base.data.request.stationtable.StationTableRelation;
import app.core.util.BaseViewUtils;
import app.base.util.template.TemplateLoader;
import app.base.util.template.TemplateRenderer;

public class StationTableRelationHistoryItemView extends RelationHistoryItemView {
    public TextView titleView;
    public TextView directionView;
    public TextView optionsView;

    public StationTableRelationHistoryItemView(Context context, AttributeSet attrs) {
        // Inflation and findViews happen in the superclass constructor, using layoutResource
        // below.
        super(context, attrs);
    }

    @Override
    public void findViews() {
        super.findViews();
        titleView = findViewById(R.id.text_history_item_title);
        directionView = findViewById(R.id.text_history_item_direction);
        optionsView = findViewById(R.id.text_history_item_options);
    }

    @Override
    public void onDelete() {
        Relation relation = historyItem.getItem();
        RelationHistory.getInstance().delete(relation);
    }

    @Override
    public void onFavoriteClicked(View fav) {
    }

    @Override
    public void setHistoryItem(@NonNull HistoryEntry<Relation> historyItem) {
        super.setHistoryItem(historyItem);

        // The cast requires a StationTableRelation. Any other Relation throws ClassCastException.
        StationTableRelation relation = (StationTableRelation) historyItem.getItem();
        if (titleView != null) {
            // relation.departure true gives the departure label, and false gives the arrival
            // label.
            titleView.setText(relation.departure ? R.string.haf_history_departure_label : R.string.haf_history_arrival_label);
        }

        Location station = relation.departureLocation;
        // If there is no departure location, the direction view is left as it was.
        if (station != null) {
            if (directionView != null) {
                BaseViewUtils.setTextOrHide(directionView, station.getName());
            }
        }

        if (optionsView != null) {
            Context context = getContext();
            boolean favorite = false;
            // The favorite flag asks AppConfig whether this relation is a station table favorite.
            // It does not read the history entry's own favorite state.
            if (AppConfig.instance.isStationTableFavorite(relation)) {
                favorite = true;
            }
            // The template is loaded again on every bind and rendered with the relation and the
            // flag. The resulting markup is then turned into styled text.
            String optionsText = TemplateRenderer.render(context, TemplateLoader.load(context, de.talnolor.android.R.raw.haf_gui_station_table_options), relation, favorite).getText();
            BaseViewUtils.setTextOrHide(optionsView, Html.fromHtml(optionsText));
        }
    }

    @Override
    public int iconResource(boolean isOnline) {
        // The sync icon is used when price info is present, otherwise the offline icon.
        return isOnline ? de.talnolor.android.R.drawable.haf_ic_sync_station : de.talnolor.android.R.drawable.haf_ic_offline_station;
    }

    @Override
    public int layoutResource() {
        return de.talnolor.android.R.layout.haf_view_stationtable_relation_history_item;
    }
}
