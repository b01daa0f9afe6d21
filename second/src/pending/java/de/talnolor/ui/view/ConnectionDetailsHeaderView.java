/*
 * A connection-details header that fills the base header hooks from a Connection and an optional
 * overview. setData stores both and picks the start and target points. By default these are the
 * connection's own endpoints. Under a config flag they are instead the first and last StopPart.
 * Then setData calls updateViews, whose posted task reads them through the overridden getters.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.talnolor.common.R;

import app.core.config.AppConfig;
import app.core.tariff.format.TariffTextFormatter;
import app.core.data.Connection;
import core.app.data.ConnectionPoint;
import core.app.data.JourneyTime;
import core.app.data.StopPart;
import core.app.data.connection.overview.ConnectionOverview;

/**
 * Header view for display connection details.
 */
public class ConnectionDetailsHeaderView extends ConnectionHeaderView {

    public ConnectionOverview overview;
    public Connection connection;
    /**
     * Both points are assigned only in setData, so the getters that use them must not run before
     * setData.
     */
    public ConnectionPoint startPoint;
    public ConnectionPoint targetPoint;

    public ConnectionDetailsHeaderView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getTargetLabel() {
        // The target label is the formatted arrival time at the chosen target point, not a fixed
        // text.
        return TariffTextFormatter.formatTime(getContext(), new JourneyTime(0, targetPoint.getArrivalDate()));
    }

    @Override
    public String getTargetName() {
        return targetPoint.getLocation().getName();
    }

    @Override
    public String getDescription() {
        // Combines the arrival time and the station name into one spoken description.
        return getContext().getString(R.string.haf_descr_conn_arrival_time_station_block, getTargetLabel(), getTargetName());
    }

    @Override
    public String getDateText() {
        JourneyTime date = connection.getDate();
        // A connection with no date gives null date text.
        return date != null ? TariffTextFormatter.formatDate(getContext(), date) : null;
    }

    @Override
    public String getStartLabel() {
        return TariffTextFormatter.formatTime(getContext(), new JourneyTime(0, startPoint.getDepartureDate()));
    }

    @Override
    public String getStartDescription() {
        // Builds the description from the start time and the date text, not from the station name.
        return getContext().getString(R.string.haf_descr_conn_start_time_station_block, getStartLabel(), getDateText());
    }

    @Override
    public String getStartName() {
        // A non-null custom name on the overview takes precedence over the start station's name.
        return overview != null && overview.getCustomName() != null ? overview.getCustomName() : startPoint.getLocation().getName();
    }

    @Override
    public String getDurationText() {
        return getContext().getString(R.string.haf_duration_descr, TariffTextFormatter.formatDuration(getContext(), connection.getDurationMinutes()));
    }

    @Override
    public String getTransfersText() {
        // Passes the connection's change count into the changes string.
        return getContext().getString(R.string.haf_changes_descr, connection.getChangeCount());
    }

    @Override
    public String getPriceText() {
        return TariffTextFormatter.formatTariff(getContext(), connection.getTariff());
    }

    @Override
    public boolean isFavoriteEnabled() {
        return false;
    }

    @Override
    public View.OnClickListener getFavoriteClickListener() {
        return null;
    }

    @Override
    public Drawable getFavoriteIcon() {
        return ContextCompat.getDrawable(getContext(), de.talnolor.android.R.drawable.haf_ic_fav);
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    /**
     * Parts are searched from the front for the first StopPart and from the back for the last one.
     * With parts walk, train, bus, walk, the start becomes the train's departure and the target
     * becomes the bus's arrival. If no StopPart exists, the connection's endpoints stay.
     */
    public void setData(@Nullable ConnectionOverview connectionOverview, Connection connection) {
        this.overview = connectionOverview;
        this.connection = connection;
        startPoint = connection.getDeparturePoint();
        targetPoint = connection.getArrivalPoint();
        if (AppConfig.instance.getBoolean("SHOW_ONLY_STATIONS_IN_CONNDETAILS_HEADER", false)) {
            for (int i = 0; i < connection.getPartCount(); i++) {
                if (connection.getPart(i) instanceof StopPart) {
                    startPoint = connection.getPart(i).getDeparturePoint();
                    break;
                }
            }

            for (int i = connection.getPartCount() - 1; i >= 0; i--) {
                if (connection.getPart(i) instanceof StopPart) {
                    targetPoint = connection.getPart(i).getArrivalPoint();
                    break;
                }
            }
        }
        // Called last, so the posted update sees the points chosen above.
        updateViews();
    }
}
