/*
 * Shows a past connection request as a history row with a favorite toggle. Binding fills the
 * departure name, the arrival name and an HTML options line that includes the favorite state, and
 * always clears the time view. Deletion records a tracking event and removes the request from
 * HistoryManager's connection request history. A favorite click writes the opposite of the entry's
 * current favorite state back through HistoryManager.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.tracking.Webbug;

import app.base.data.history.HistoryEntry;
import app.base.data.history.HistoryManager;
import app.base.data.request.Relation;
import app.base.data.request.connection.ConnectionRequest;
import app.base.util.ConnectionTextBuilder;
import app.core.util.BaseViewUtils;

import shared.core.ui.text.description.TariffTextUtils;

public class ConnectionRequestHistoryItemView extends HistoryItemView<ConnectionRequest> {
    public TextView fromView;
    public TextView toView;
    public TextView optionsView;
    public TextView timeView;

    public ConnectionRequestHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation also runs findViews, so the text fields exist before setHistoryItem is called.
        inflateLayout(R.layout.haf_view_connection_request_history_item);
    }


    @Override
    public void findViews() {
        super.findViews();
        fromView = findViewById(de.talnolor.common.R.id.text_history_item_from);
        toView = findViewById(de.talnolor.common.R.id.text_history_item_to);
        optionsView = findViewById(de.talnolor.common.R.id.text_history_item_options);
        timeView = findViewById(de.talnolor.common.R.id.text_history_item_time);
    }


    @Override
    public void onDelete() {
        Webbug.trackEvent("history-connection-deleted");
        Relation relation = historyItem.getItem();
        // Deletion goes through the connection request history, which holds this item.
        HistoryManager.connectionRequestHistory().delete(relation);
    }


    @Override
    public void onFavoriteClicked(View fav) {
        // For example, an entry that is currently a favorite is saved with false, and one that is
        // not is saved with true.
        HistoryManager.setConnectionRequestFavorite(historyItem.getItem(), !historyItem.isFavorite());
    }


    @Override
    public void setHistoryItem(@NonNull HistoryEntry<ConnectionRequest> entry) {
        super.setHistoryItem(entry);
        // Unlike the base class, this line does not check favoriteView for null, so the layout
        // must contain the favorite view.
        favoriteView.setShowFavorite(true);

        ConnectionRequest relation = entry.getItem();

        Location departure = relation.departureLocation;
        if (departure != null) {
            BaseViewUtils.setTextOrHide(fromView, departure.getName());
        }
        Location destination = relation.arrivalLocation;
        if (destination != null) {
            BaseViewUtils.setTextOrHide(toView, destination.getName());
        }
        ConnectionTextBuilder builder = new ConnectionTextBuilder(getContext(), relation);
        // includeFavorite has to be set before build() so the favorite information appears in the
        // options text. The relation view builds with the default setting instead.
        builder.includeFavorite = true;
        String optionsText = builder.build();

        BaseViewUtils.setTextOrHide(optionsView, Html.fromHtml(optionsText));
        // The time view always gets null here, whatever the request contains.
        BaseViewUtils.setTextOrHide(timeView, null);

        setContentDescription(TariffTextUtils.buildContentDescription(getContext(), entry));
    }
}
