/*
 * Supplies the inherited header's departure, arrival and tariff texts from a StopSequence instead
 * of a connection. setData stores the sequence and calls refresh, so the getters answer from the
 * sequence set last and return null while none is set.
 */
package de.talnolor.ui.view;

import app.core.data.StopSequence;
import app.core.data.Tariff;
import app.core.tariff.format.TariffTextFormatter;

/**
 * ConnectionHeaderView subclass with data for StopSequences
 * instead of Connection.
 */

public class StopSequenceHeaderView extends ConnectionHeaderView {

    public StopSequence stopSequence;
    
    protected StopSequenceHeaderView() {
        super(null, null); // no Context
    }

    @Override
    public String getDepartureName() {
        if (stopSequence != null && stopSequence.getStopCount() >= 1) {
            return stopSequence.getStop(0).getLocation().getName();
        } else {
            return null;
        }
    }

    @Override
    public String getArrivalName() {
        if (stopSequence != null && stopSequence.getStopCount() >= 1) {
            // Uses the last stop, index getStopCount() - 1; with a single stop this gives the same
            // name as getDepartureName.
            return stopSequence.getStop(
                    stopSequence.getStopCount() - 1).getLocation().getName();
        } else {
            return null;
        }
    }

    @Override
    public String getTariffText() {
        if (stopSequence == null) {
            return null;
        }

        String tariffDescription = null;
        // The tariff text stays null when the sequence carries no tariff.
        Tariff t = stopSequence.getTariff();
        if (t != null) {
            tariffDescription = TariffTextFormatter.formatTariff(getContext(), t);
        }
        return tariffDescription;
    }
    
    public void setData(StopSequence stopSequence) {
        this.stopSequence = stopSequence;
        refresh();
    }
    
}
