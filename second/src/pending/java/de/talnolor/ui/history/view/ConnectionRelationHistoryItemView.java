/*
 * Shows a stored connection relation as a history row. The item is treated as a ConnectionRequest
 * and supplies the departure name, the arrival name and an HTML options line built by
 * ConnectionTextBuilder. The time view is always cleared. Layout and icon come from layoutResource
 * and iconResource, which the RelationHistoryItemView base calls during construction and binding.
 * Deletion goes through the RelationHistory singleton, and favorite clicks do nothing.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import de.talnolor.common.R;
import de.talnolor.data.Location;

import app.base.data.history.HistoryEntry;
import app.base.data.history.RelationHistory;
import app.base.data.request.Relation;
import app.base.data.request.connection.ConnectionRequest;
import app.base.util.ConnectionTextBuilder;
import app.core.util.BaseViewUtils;

import shared.core.ui.text.description.TariffTextUtils;

public class ConnectionRelationHistoryItemView extends RelationHistoryItemView {
    public TextView fromView;
    public TextView toView;
    public TextView optionsView;
    public TextView timeView;

    public ConnectionRelationHistoryItemView(Context context, AttributeSet attrs) {
        // There is no inflate call here because the superclass constructor inflates
        // layoutResource() and calls findViews. The fields above have no initializers, so the
        // views found during that call keep their values.
        super(context, attrs);
    }

    @Override
    public void findViews() {
        super.findViews();
        fromView = findViewById(R.id.text_history_item_from);
        toView = findViewById(R.id.text_history_item_to);
        optionsView = findViewById(R.id.text_history_item_options);
        timeView = findViewById(R.id.text_history_item_time);
    }

    @Override
    public void onDelete() {
        Relation relation = historyItem.getItem();
        RelationHistory.getInstance().delete(relation);
    }

    @Override
    public void onFavoriteClicked(View fav) {
    }

    @UiThread
    @Override
    public void setHistoryItem(@NonNull HistoryEntry<Relation> historyItem) {
        super.setHistoryItem(historyItem);

        // The cast requires every Relation shown here to be a ConnectionRequest. Any other type
        // throws ClassCastException.
        ConnectionRequest relation = (ConnectionRequest) historyItem.getItem();

        Location departure = relation.departureLocation;
        // If a location is null, the matching view keeps whatever text it had before.
        if (departure != null) {
            BaseViewUtils.setTextOrHide(fromView, departure.getName());
        }
        Location destination = relation.arrivalLocation;
        if (destination != null) {
            BaseViewUtils.setTextOrHide(toView, destination.getName());
        }
        String optionsText = new ConnectionTextBuilder(getContext(), relation).build();

        // The builder's output is markup, and Html.fromHtml turns it into styled text for the
        // view.
        BaseViewUtils.setTextOrHide(optionsView, Html.fromHtml(optionsText));
        BaseViewUtils.setTextOrHide(timeView, null);

        setContentDescription(TariffTextUtils.buildContentDescription(getContext(), historyItem));
    }

    @Override
    public int iconResource(boolean isOnline) {
        // isOnline is true when the base class found price info on the entry. That choice selects
        // the sync icon rather than the offline one.
        return isOnline ? de.talnolor.android.R.drawable.haf_ic_sync_conn : de.talnolor.android.R.drawable.haf_ic_offline_conn;
    }

    @Override
    public int layoutResource() {
        return de.talnolor.android.R.layout.haf_view_connection_relation_history_item;
    }
}
