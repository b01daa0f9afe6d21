package app.core.data;

import app.data.DateTime;

import java.io.Serializable;

/**
 * A connection from a start to a destination on a day: its first and last stop with their times
 * (minutes of that day), the number of changes, and an id that identifies it across searches.
 */
public class Connection implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final DateTime date;
    private final Stop departureStop;
    private final Stop arrivalStop;
    private int changeCount;

    /** date: the day the times are counted from (its time of day is ignored) */
    public Connection(String id, DateTime date, Stop departureStop, Stop arrivalStop) {
        this.id = id;
        this.date = new DateTime(date.getDayNumber(), 0);
        this.departureStop = departureStop;
        this.arrivalStop = arrivalStop;
    }

    public String getId() {
        return id;
    }

    public DateTime getDate() {
        return date;
    }

    public Stop getDepartureStop() {
        return departureStop;
    }

    public Stop getArrivalStop() {
        return arrivalStop;
    }

    public Stop getFirstStop() {
        return departureStop;
    }

    public Stop getLastStop() {
        return arrivalStop;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public int getDurationMinutes() {
        return arrivalStop.getArrivalTime() - departureStop.getDepartureTime();
    }

    /** The planned departure as a point in time. */
    public DateTime getDepartureDateTime() {
        return new DateTime(date.getDayNumber(), departureStop.getDepartureTime());
    }

    /** The arrival, realtime when known, as a point in time. */
    public DateTime getRealArrivalDateTime() {
        return new DateTime(date.getDayNumber(), arrivalStop.getRealArrivalTime());
    }
}
