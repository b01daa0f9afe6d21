/*
 * Holds one DateTime behind the DateTimeData interface; the view model keeps one instance, and
 * getDateTime returns null until setDateTime is called.
 */
package de.talnolor.tariff.xbook.ui;

import app.data.DateTime;
import app.datetime.model.DateTimeData;

public final class DateTimeDataHolder implements DateTimeData {
    public DateTime value;

    public DateTimeDataHolder() {
    }

    @Override
    public void setDateTime(DateTime dateTime) {
        this.value = dateTime;
    }

    @Override
    public DateTime getDateTime() {
        return this.value;
    }
}
