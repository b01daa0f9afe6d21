/*
 * Shows one saved connection as a history row. The row holds the first stop's departure time and
 * name, the last stop's arrival time and name, and the trip date, and each is written through
 * BaseViewUtils.setTextOrHide. Deleting the row records a tracking event and calls HistoryManager
 * to clear the connection's favorite flag, and favorite clicks do nothing. The view's content
 * description joins the shown texts with the duration and the transfer count.
 */
package de.talnolor.ui.history.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.talnolor.android.R;
import de.talnolor.tracking.Webbug;

import app.core.data.Connection;
import app.base.data.history.HistoryEntry;
import app.base.data.history.HistoryManager;
import app.core.tariff.format.TariffTextFormatter;
import app.base.util.FormatLength;
import app.core.util.BaseViewUtils;

public class ConnectionHistoryItemView extends HistoryItemView<Connection> {


    public TextView fromTimeView;
    public TextView fromView;
    public TextView toTimeView;
    public TextView toView;
    public TextView timeView;


    public ConnectionHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflateLayout runs findViews, so the five text fields are set before the constructor
        // returns. These fields have no initializers, so nothing overwrites those values
        // afterwards.
        inflateLayout(R.layout.haf_view_connection_history_item);
    }


    @Override
    public void findViews() {
        super.findViews();
        fromTimeView = findViewById(de.talnolor.common.R.id.text_history_item_from_time);
        fromView = findViewById(de.talnolor.common.R.id.text_history_item_from);
        toTimeView = findViewById(de.talnolor.common.R.id.text_history_item_to_time);
        toView = findViewById(de.talnolor.common.R.id.text_history_item_to);
        timeView = findViewById(de.talnolor.common.R.id.text_history_item_time);
    }


    @Override
    public void onDelete() {
        // Nothing is removed from a history list here. Deletion is done by setting the
        // connection's favorite flag to false.
        Webbug.trackEvent("mytrips-deleted");
        HistoryManager.setConnectionFavorite(historyItem.getItem(), false);
    }

    @Override
    public void onFavoriteClicked(View fav) {
    }


    @Override
    public void setHistoryItem(@NonNull HistoryEntry<Connection> historyItem) {
        super.setHistoryItem(historyItem);
        Connection conn = historyItem.getItem();
        // The null checks let a layout leave out any of these text views.
        if (fromTimeView != null) {
            BaseViewUtils.setTextOrHide(fromTimeView, TariffTextFormatter.formatTime(getContext(), conn.getFirstStop().getDepartureTime(), true));
        }
        if (fromView != null) {
            BaseViewUtils.setTextOrHide(fromView, conn.getFirstStop().getLocation().getName());
        }
        if (toTimeView != null) {
            BaseViewUtils.setTextOrHide(toTimeView, TariffTextFormatter.formatTime(getContext(), conn.getLastStop().getArrivalTime(), true));
        }
        if (toView != null) {
            BaseViewUtils.setTextOrHide(toView, conn.getLastStop().getLocation().getName());
        }
        if (timeView != null) {
            BaseViewUtils.setTextOrHide(timeView, TariffTextFormatter.formatDate(getContext(), conn.getDate()));
        }

        // This line reads all five views without null checks, so every one of them must exist in
        // the layout. The parts run in this order: date, departure time, origin, arrival time,
        // destination, duration label, long-form duration, transfer label, transfer count. They
        // are separated by single spaces.
        setContentDescription(timeView.getText() + " " + fromTimeView.getText() + " " + fromView.getText() + " "
                + toTimeView.getText() + " " + toView.getText() + " "
                + getContext().getString(de.talnolor.common.R.string.haf_descr_connection_duration) + " "
                + TariffTextFormatter.formatDuration(getContext(), conn.getDuration(), FormatLength.LONG) + " "
                + getContext().getString(de.talnolor.common.R.string.haf_descr_connection_number_transfer) + " " + conn.getTransferCount());

    }

}
